/*
 * Lists playback lines by name as a single-choice grid, drawing the index held in page in the main
 * color and the others in black. A tap records the new index, redraws all rows and reports the
 * index to the listener. setPage lets the caller preselect a line before the list is shown.
 * setList swaps in data without refreshing.
 */
package com.galdavex.plaqws.ui.adapter.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.bean.VideoDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放线路
 */
public class VideoSourceAdapter extends RecyclerView.Adapter<VideoSourceAdapter.ViewHolder> {

    private Context context;
    private List<VideoDetailsBean.SourceBean> list = new ArrayList<>();
    /**
     * Selected line index, 0 by default; changed by setPage or by a tap.
     */
    private int page;
    private OnItemClickListener onItemClickListener;

    public VideoSourceAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<VideoDetailsBean.SourceBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_source, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        holder.name.setText(list.get(i).getName());
        // With page 2, only the third line name is drawn in the main color.
        holder.name.setTextColor(context.getResources().getColor(i == page ? R.color.main : R.color.black));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored before the listener call, so the highlight already shows the new choice
                // when the caller reacts.
                page = holder.getAdapterPosition();
                // A full refresh is used because both the old and new selected rows change color.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    // Reports the adapter position, which can be RecyclerView.NO_POSITION if the
                    // row was removed before the tap.
                    onItemClickListener.onItemClick(view, page);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

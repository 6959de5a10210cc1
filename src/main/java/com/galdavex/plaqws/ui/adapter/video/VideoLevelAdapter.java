/*
 * Episode picker that shows each string as a cell and draws the one at position in the main color.
 * A tap on the last cell goes to more when its text is exactly "···", and every other tap goes to
 * onItemClick. The adapter does not move the highlight on a tap, so the caller sets it with
 * setPosition and refreshes.
 */
package com.galdavex.plaqws.ui.adapter.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdavex.plaqws.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选集，最后一项"···"打开全部剧集
 */
public class VideoLevelAdapter extends RecyclerView.Adapter<VideoLevelAdapter.ViewHolder> {

    private Context context;
    /**
     * Empty until setList; the labels are displayed as given, including any "···" entry the caller
     * appends.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Highlighted index, 0 by default, so the first episode is marked until setPosition is called.
     */
    private int position;
    private OnItemClickListener onItemClickListener;

    public VideoLevelAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_level, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        String text = list.get(i);
        holder.txt.setText(text);
        // Only the cell whose index equals position gets the main color; an out-of-range position
        // leaves every cell black.
        holder.txt.setTextColor(context.getResources().getColor(i == position ? R.color.main : R.color.black));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener a tap does nothing at all, since the highlight is not managed
                // here.
                if (onItemClickListener == null) {
                    return;
                }
                int pos = holder.getAdapterPosition();
                // Both checks are needed: for ["1","2","···"] a tap at index 2 calls more, but for
                // ["1","2","3"] a tap on the last cell is a normal pick.
                if (pos == list.size() - 1 && "···".equals(list.get(pos))) {
                    onItemClickListener.more(view, pos);
                } else {
                    onItemClickListener.onItemClick(view, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt;

        ViewHolder(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.txt);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void more(View view, int position);
    }
}

/*
 * Shows the source sites as a single-choice column. The selected index is kept in position, which
 * starts at 0, so the first site is highlighted at first. The selected row is drawn in the main
 * color and the rest in black. A tap stores the new index and redraws every row so the old
 * highlight clears, then passes the index to the listener.
 */
package com.galdavex.plaqws.ui.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.bean.SourceListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页左侧的源站点
 */
public class HomeSelectLabelAdapter extends RecyclerView.Adapter<HomeSelectLabelAdapter.ViewHolder> {

    private Context context;
    private List<SourceListBean.SiteBean> list = new ArrayList<>();
    /**
     * Index of the highlighted site; setList does not reset it, so after a list swap the same
     * index stays selected, and an index past the end highlights nothing.
     */
    private int position;
    private OnItemClickListener onItemClickListener;

    public HomeSelectLabelAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<SourceListBean.SiteBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_select_label, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        holder.name.setText(list.get(i).getName());
        // With three sites and position 1, row 1 is drawn in the main color and rows 0 and 2 in
        // black.
        holder.name.setTextColor(context.getResources().getColor(i == position ? R.color.main : R.color.black));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored before the refresh so the rebinding pass already sees the new selection.
                position = holder.getAdapterPosition();
                // A full refresh is used because both the previously selected row and the new one
                // change color.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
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

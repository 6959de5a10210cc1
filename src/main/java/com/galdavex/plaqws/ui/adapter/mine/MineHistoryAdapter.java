/*
 * Binds watch-history or favourite beans to cells showing a cover image and the source title, and
 * forwards taps with the position and bean through OnItemClickListener. The list starts empty, and
 * setList swaps the reference without refreshing, so the caller must notify the adapter. When no
 * listener is set, taps do nothing.
 */
package com.galdavex.plaqws.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.bean.HistoryListBean;
import com.galdavex.plaqws.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 观看历史 / 收藏
 */
public class MineHistoryAdapter extends RecyclerView.Adapter<MineHistoryAdapter.ViewHolder> {

    private Context context;
    /**
     * Empty at first, so getItemCount is 0 until setList provides data; a null list would throw in
     * getItemCount.
     */
    private List<HistoryListBean.HistoryBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MineHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<HistoryListBean.HistoryBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        HistoryListBean.HistoryBean bean = list.get(i);
        // The cell's title is the bean's source title.
        holder.name.setText(bean.getSourceTitle());
        // The cover image is loaded through ImageUtils into the recycled ImageView, so each bind
        // replaces whatever image the view held before.
        ImageUtils.setImage(context, bean.getImgUrl(), holder.img);
        // The listener is replaced on each bind so a recycled cell reports its current bean, not
        // an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The position is read when tapped and may differ from the bind index if the
                    // list has shifted since.
                    onItemClickListener.onItemClick(view, holder.getAdapterPosition(), bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the child views once when the holder is created, so later binds only set values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, HistoryListBean.HistoryBean historyBean);
    }
}

/*
 * Lists search results as a name plus a detail link, with two tap targets per row. A tap on the
 * row reports onItemClick with the position and the bean, while a tap on the link text reports
 * onGoUrl with only the bean. setList swaps in a new list reference without refreshing. When no
 * listener is set, both taps do nothing.
 */
package com.galdavex.plaqws.ui.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.bean.HtmlDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 */
public class HomeSelectAdapter extends RecyclerView.Adapter<HomeSelectAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty so the list shows no rows until setList is called; the stored list is the
     * caller's own reference.
     */
    private List<HtmlDataBean.HtmlDataListBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public HomeSelectAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<HtmlDataBean.HtmlDataListBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_select, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        HtmlDataBean.HtmlDataListBean bean = list.get(i);
        holder.name.setText(bean.getName());
        // The link text view gets its own click listener below, so a tap on it is consumed there
        // and goes to onGoUrl rather than to the row handler.
        holder.url.setText(bean.getDetail_link());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The position comes from getAdapterPosition at tap time, while the bean is
                    // the one bound to this row.
                    onItemClickListener.onItemClick(view, holder.getAdapterPosition(), bean);
                }
            }
        });
        // Set again on every bind, so a recycled holder always points at its current bean.
        holder.url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onGoUrl(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, url;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            url = itemView.findViewById(R.id.url);
        }
    }

    /**
     * Callbacks for the two tap targets; onGoUrl carries only the bean, with no view or position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, HtmlDataBean.HtmlDataListBean htmlDataBean);

        void onGoUrl(HtmlDataBean.HtmlDataListBean htmlDataBean);
    }
}

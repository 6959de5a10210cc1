/*
 * Binds home page video beans to cells showing a cover image, name and update status, and reports
 * taps through OnItemClickListener. The list starts empty and setList replaces it wholesale. The
 * adapter never calls notify itself, so callers refresh it after swapping data. Cover images are
 * loaded through ImageUtils with the adapter's context.
 */
package com.galdavex.plaqws.ui.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.bean.HomePageListBean;
import com.galdavex.plaqws.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 / 筛选的影片
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts as an empty list so getItemCount returns 0 before setList; setList stores the given
     * reference, and passing null would make getItemCount throw a NullPointerException.
     */
    private List<HomePageListBean.HomePageBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public HomeAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<HomePageListBean.HomePageBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        HomePageListBean.HomePageBean bean = list.get(i);
        holder.name.setText(bean.getName());
        // The type label shows the bean's update status text.
        holder.type.setText(bean.getUpdate_status());
        ImageUtils.setImage(context, bean.getImg_url(), holder.img);
        // A new listener is attached on every bind, replacing the one left on the recycled view by
        // its previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The position is read at tap time from getAdapterPosition, so it follows
                    // later moves and can be RecyclerView.NO_POSITION if the item was removed; the
                    // bean is the one captured at bind time.
                    onItemClickListener.onItemClick(view, holder.getAdapterPosition(), bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name, type;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            type = itemView.findViewById(R.id.type);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, HomePageListBean.HomePageBean homePageBean);
    }
}

/*
 * Adapter for recommended items whose item count is fixed at 0, so RecyclerView never creates or
 * binds a row for it. The inflated layout is wrapped in an anonymous ViewHolder subclass because
 * RecyclerView.ViewHolder is abstract.
 */
package com.galdavex.plaqws.ui.adapter.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galdavex.plaqws.R;

/**
 * 推荐（详情页尚未给它数据）
 */
public class VideoRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    public VideoRecommendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_recommend, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}

/*
 * One screen shows one of two lists, chosen by the type intent extra: "0" shows favorites, and any
 * other value, including a missing extra, shows watch history. initVar reads the type and sets the
 * title. initAttr wires a three-column grid and requests the first page of 100 from the matching
 * presenter call. Both presenter callbacks end in historicalRecords, which fills the grid on the
 * UI thread. Tapping an entry opens VideoPlayDetailsActivity with its link, title, site id and
 * episode index.
 */
package com.galdavex.plaqws.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.bean.HistoryListBean;
import com.galdavex.plaqws.ui.activity.home.VideoPlayDetailsActivity;
import com.galdavex.plaqws.ui.adapter.mine.MineHistoryAdapter;
import com.galdavex.plaqws.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的收藏（type 0）/ 观看历史（type 1）
 */
public class CollectActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private MineHistoryAdapter mineHistoryAdapter;
    private String type;

    @Override
    public int setLayout() {
        return R.layout.activity_collect;
    }

    @Override
    public void initVar() {
        type = getIntent().getStringExtra("type");
        // "0".equals(type) is null-safe, so a missing extra falls through to the history title.
        setTitle("0".equals(type) ? "我的收藏" : "观看历史");
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void initAttr() {
        mineHistoryAdapter = new MineHistoryAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mineHistoryAdapter);
        // Requests only the first page of up to 100 entries.
        if ("0".equals(type)) {
            presenter.favoriteList(1, 100);
        } else {
            presenter.historicalRecords(1, 100);
        }
    }

    @Override
    public void initAction() {
        mineHistoryAdapter.setOnItemClickListener(new MineHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, HistoryListBean.HistoryBean historyBean) {
                Map<String, String> map = new HashMap<>();
                map.put("detail_link", historyBean.getSourceUrl());
                map.put("sourceTitle", historyBean.getSourceTitle());
                map.put("id", historyBean.getSourceId());
                map.put("sourceIndex", historyBean.getSourceIndex());
                goActivity(VideoPlayDetailsActivity.class, map);
            }
        });
    }

    @Override
    public void favoriteList(HistoryListBean historyListBean) {
        // Favorites reuse the history rendering because both responses share the HistoryListBean
        // shape.
        historicalRecords(historyListBean);
    }

    @Override
    public void historicalRecords(HistoryListBean historyListBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces the adapter's rows with the response list and redraws the grid.
                mineHistoryAdapter.setList(historyListBean.getData().getList());
                mineHistoryAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void reloadData() {

    }
}

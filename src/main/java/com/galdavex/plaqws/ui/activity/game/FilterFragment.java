/*
 * Shows a horizontal row of type labels above a three-column grid of sites. loadData builds both
 * adapters and asks the presenter for the types. The filterCriteria callback stores them in types,
 * fills the labels and requests the first type's results; pageFilteringResources then fills the
 * grid. Tapping a label selects it and requests page 1 of 30 for that type, while tapping a grid
 * item opens VideoSelectActivity with its id and name. Both presenter callbacks switch to the UI
 * thread through runOnUiThread before touching the adapters.
 */
package com.galdavex.plaqws.ui.activity.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.bean.FilterCriteriaBean;
import com.galdavex.plaqws.bean.HomePageListBean;
import com.galdavex.plaqws.ui.activity.home.VideoSelectActivity;
import com.galdavex.plaqws.ui.adapter.home.HomeAdapter;
import com.galdavex.plaqws.ui.adapter.video.VideoLevelAdapter;
import com.galdavex.plaqws.ui.base.BaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选：filterCriteria 的类型，pageFilteringResources 的影片
 */
public class FilterFragment extends BaseFragment {

    private RecyclerView labelRecyclerView, recyclerView;
    private VideoLevelAdapter labelAdapter;
    private HomeAdapter homeAdapter;
    /**
     * Set by the last filterCriteria response; label positions index into it, so it must be set
     * before a label is tapped.
     */
    private List<String> types;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter, container, false);
    }

    @Override
    public void initView(View view) {
        labelRecyclerView = (RecyclerView) findViewById(R.id.labelRecyclerView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    /**
     * Both adapters are created here, so initListener, which dereferences them, depends on
     * loadData having run first.
     */
    @Override
    public void loadData() {
        labelAdapter = new VideoLevelAdapter(mContext);
        labelRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        labelRecyclerView.setAdapter(labelAdapter);
        homeAdapter = new HomeAdapter(mContext);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(homeAdapter);
        presenter.filterCriteria();
    }

    @Override
    public void initListener() {
        labelAdapter.setOnItemClickListener(new VideoLevelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                labelAdapter.setPosition(position);
                labelAdapter.notifyDataSetChanged();
                // Reloads from page 1 with size 30 for the tapped label, e.g. tapping position 2
                // filters by types.get(2).
                presenter.pageFilteringResources(types.get(position), 1, 30);
            }

            @Override
            public void more(View view, int position) {
            }
        });
        homeAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, HomePageListBean.HomePageBean homePageBean) {
                Map<String, String> map = new HashMap<>();
                map.put("id", homePageBean.getId());
                map.put("name", homePageBean.getName());
                goActivity(VideoSelectActivity.class, map);
            }
        });
    }

    @Override
    public void filterCriteria(FilterCriteriaBean filterCriteriaBean) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                types = filterCriteriaBean.getData();
                labelAdapter.setList(types);
                labelAdapter.notifyDataSetChanged();
                // An empty type list skips the initial query, so the grid stays empty until a type
                // exists.
                if (types.size() > 0) {
                    presenter.pageFilteringResources(types.get(0), 1, 30);
                }
            }
        });
    }

    @Override
    public void pageFilteringResources(HomePageListBean homePageListBean) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hands the response list to the grid adapter and redraws it.
                homeAdapter.setList(homePageListBean.getData());
                homeAdapter.notifyDataSetChanged();
            }
        });
    }
}

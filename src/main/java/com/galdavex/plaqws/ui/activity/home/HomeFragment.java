/*
 * Home screen listing sites in a three-column grid. loadData attaches the adapter and asks the
 * presenter for the home page with an empty string argument. videoHomePage then switches to the UI
 * thread and refreshes the grid. Tapping an item passes its id and name in a map to goActivity for
 * VideoSelectActivity.
 */
package com.galdavex.plaqws.ui.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.bean.HomePageListBean;
import com.galdavex.plaqws.ui.adapter.home.HomeAdapter;
import com.galdavex.plaqws.ui.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页：videoHomePage 的影片，点开到各源站点搜索
 */
public class HomeFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private HomeAdapter homeAdapter;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initView(View view) {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    /**
     * homeAdapter is created here, so initListener can attach its click handler only after
     * loadData has run.
     */
    @Override
    public void loadData() {
        homeAdapter = new HomeAdapter(mContext);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(homeAdapter);
        presenter.videoHomePage("");
    }

    @Override
    public void initListener() {
        homeAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, HomePageListBean.HomePageBean homePageBean) {
                // Only id and name are forwarded, under the keys id and name.
                Map<String, String> map = new HashMap<>();
                map.put("id", homePageBean.getId());
                map.put("name", homePageBean.getName());
                goActivity(VideoSelectActivity.class, map);
            }
        });
    }

    @Override
    public void videoHomePage(HomePageListBean homePageListBean) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                homeAdapter.setList(homePageListBean.getData());
                homeAdapter.notifyDataSetChanged();
            }
        });
    }
}

/*
 * Takes a keyword and opens VideoSelectActivity with it. Both the search text view and the
 * keyboard's search action go through goSearch, which trims the input and passes it as the "name"
 * extra through BaseFragment.goActivity. Views are looked up in initView and listeners are
 * attached in initListener, and the base class calls these in that order once the view exists.
 */
package com.galdavex.plaqws.ui.activity.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.activity.home.VideoSelectActivity;
import com.galdavex.plaqws.ui.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索：带关键字进入源站点搜索页
 */
public class SearchFragment extends BaseFragment {

    private EditText search_et;
    private TextView search;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void initView(View view) {
        search_et = (EditText) findViewById(R.id.search_et);
        search = (TextView) findViewById(R.id.search);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSearch();
            }
        });
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed by returning true; other editor actions
                // return false and fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goSearch();
                    return true;
                }
                return false;
            }
        });
    }

    private void goSearch() {
        Map<String, String> map = new HashMap<>();
        // An empty keyword is not filtered out here; it is passed on as an empty string.
        map.put("name", search_et.getText().toString().trim());
        goActivity(VideoSelectActivity.class, map);
    }
}

/*
 * Lets the user search one video site chosen from a list and open a result's detail screen. The
 * site list is requested at startup and arrives in sourceSiteList, which stores it in
 * sourceListBean. If the search box already holds text, the selected site's search URL is fetched
 * straight away. Each search fills the "#{title}" placeholder of the site picked by page, fetches
 * the HTML, and passes it to presenter.searchList; htmlData then shows the parsed results. Label
 * taps change page, and page also supplies the site id when a result opens
 * VideoPlayDetailsActivity.
 */
package com.galdavex.plaqws.ui.activity.home;

import android.content.Context;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.bean.HtmlDataBean;
import com.galdavex.plaqws.bean.SourceListBean;
import com.galdavex.plaqws.ui.activity.MainActivity;
import com.galdavex.plaqws.ui.adapter.home.HomeSelectAdapter;
import com.galdavex.plaqws.ui.adapter.home.HomeSelectLabelAdapter;
import com.galdavex.plaqws.ui.base.BaseActivity;
import com.galdavex.plaqws.ui.dialog.VideoTipDialog2;
import com.galdavex.plaqws.utils.StringUtils;
import com.galdavex.plaqws.utils.ToastUtil;
import com.galdavex.plaqws.view.DividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述 来自搜索的列表
 */
public class VideoSelectActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout search_ll;
    private EditText search_et;
    private TextView search;
    private RecyclerView labelRecyclerView, recyclerView;

    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private HomeSelectLabelAdapter homeSelectLabelAdapter;
    private HomeSelectAdapter homeSelectAdapter;
    /**
     * Stays null until sourceSiteList runs. The search button and keyboard handlers check for
     * null, so searching before then does nothing; the label click, getHtml and goDetails read it
     * without a check.
     */
    private SourceListBean sourceListBean;

    private String sourceId, name;

    /**
     * Index into sourceListBean.getData() of the selected site. It starts at 0, so the first site
     * is searched until a label is tapped.
     */
    private int page;

    private RelativeLayout adsView, adsView2;

    @Override
    public int setLayout() {
        return R.layout.activity_video_select;
    }

    @Override
    public void initVar() {
        sourceId = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        // The cleaned name later fills the search box, and that text goes with sourceId in the
        // first site-list request.
        sourceId = StringUtils.cleanEmpty(sourceId);
        name = StringUtils.cleanEmpty(name);
    }

    @Override
    public void initView() {
        search_ll = findViewById(R.id.search_ll);
        search_et = findViewById(R.id.search_et);
        search = findViewById(R.id.search);
        labelRecyclerView = findViewById(R.id.labelRecyclerView);
        recyclerView = findViewById(R.id.recyclerView);

        search_et = findViewById(R.id.search_et);

        adsView = findViewById(R.id.adsView);
        adsView2 = findViewById(R.id.adsView2);

    }


    @Override
    public void initAttr() {
        // A non-empty name here makes sourceSiteList start a search as soon as the site list
        // arrives.
        search_et.setText(name);

        search_ll.setOnClickListener(this);
        search.setOnClickListener(this);

        homeSelectLabelAdapter = new HomeSelectLabelAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        labelRecyclerView.setLayoutManager(linearLayoutManager);
        labelRecyclerView.setAdapter(homeSelectLabelAdapter);

        homeSelectAdapter = new HomeSelectAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.addItemDecoration(new DividerItemDecoration(this));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(homeSelectAdapter);

        // Lets the keyboard's search key reach onEditorAction with IME_ACTION_SEARCH.
        search_et.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search_et.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public void initAction() {
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);

                    String text = search_et.getText().toString().trim();
                    // Only the trimmed text is checked: "a" gives the toast, while "ab" passes.
                    // The untrimmed text is what goes into the URL.
                    if (!text.equals("") && text.length() > 1) {
                        if (sourceListBean != null) {
                            // Every "#{title}" in the selected site's search template is replaced
                            // with the typed text.
                            String url = sourceListBean.getData().get(page).getSearchUrl().replace("#{title}", search_et.getText().toString());
                            // Type 0 sends the page to the search branch of getHtml.
                            presenter.getHtml(url, 0);
                        }
                    } else {
                        ToastUtil.showMessage("请输入至少两个关键字");
                    }
                    // Returning true consumes the search action; any other action returns false
                    // and gets default handling.
                    return true;
                }
                return false;
            }
        });
        homeSelectLabelAdapter.setOnItemClickListener(new HomeSelectLabelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Unlike the search button, this needs only non-empty text, not two characters. It
                // shows the loading dialog before fetching.
                if (!StringUtils.isEmpty(search_et.getText().toString().trim())) {
                    DialogShow();
                    // Set before building the URL, so getHtml and goDetails use this site's id.
                    page = position;
                    String url = sourceListBean.getData().get(position).getSearchUrl().replace("#{title}", search_et.getText().toString());
                    presenter.getHtml(url, 0);
                }
            }
        });
        homeSelectAdapter.setOnItemClickListener(new HomeSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, HtmlDataBean.HtmlDataListBean htmlDataBean) {
                goDetails(htmlDataBean);
            }

            @Override
            public void onGoUrl(HtmlDataBean.HtmlDataListBean htmlDataBean) {

            }
        });

        // The 2-second sleep runs off the main thread, so the two banner slots fill in turn
        // without blocking the UI.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    showBannerAds(adsView);
                    Thread.sleep(2000);
                    showBannerAds(adsView2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // The answer comes back through sourceSiteList.
        presenter.sourceSiteList(sourceId, search_et.getText().toString().trim());
    }

    @Override
    public void onClick(View view) {
        // Only the search button has a branch here; clicks on search_ll reach this method and do
        // nothing.
        if (view.getId() == R.id.search) {

            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(search_et.getWindowToken(), 0);

            String text = search_et.getText().toString().trim();
            if (!text.equals("") && text.length() > 1) {
                if (sourceListBean != null) {
                    String url = sourceListBean.getData().get(page).getSearchUrl().replace("#{title}", search_et.getText().toString());
                    presenter.getHtml(url, 0);
                }
            } else {
                ToastUtil.showMessage("请输入至少两个关键字");
            }

        }
    }

    @Override
    public void getHtml(String content, int htmlType) {
        if (htmlType == 0) {
            // The HTML is compressed, then parsed with the trimmed query and the id of the site at
            // page. The results arrive in htmlData.
            presenter.searchList(StringUtils.compressHtml(content), search_et.getText().toString().trim(), sourceListBean.getData().get(page).getId());
        }
    }

    @Override
    public void htmlData(HtmlDataBean htmlDataBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                // With null or empty results the previous list stays on screen and only the toast
                // shows.
                if (htmlDataBean.getData().getResults() == null || htmlDataBean.getData().getResults().size() == 0) {
                    ToastUtil.showMessage("该站点没有找到内容，换一个站点看看吧！");
                } else {
                    homeSelectAdapter.setList(htmlDataBean.getData().getResults());
                    homeSelectAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void sourceSiteList(SourceListBean sourceListBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Storing the list first lets the search handlers stop skipping their requests.
                VideoSelectActivity.this.sourceListBean=sourceListBean;
                homeSelectLabelAdapter.setList(sourceListBean.getData());
                homeSelectLabelAdapter.notifyDataSetChanged();

                //如果输入框的内容不为空则直接访问当前站点的检索界面
                if (!StringUtils.isEmpty(search_et.getText().toString().trim())) {
                    // page is still 0 on the first load unless a label was already tapped, so the
                    // first site is searched.
                    String url = sourceListBean.getData().get(page).getSearchUrl().replace("#{title}", search_et.getText().toString());
                    presenter.getHtml(url, 0);
                }
            }
        });
    }

    @Override
    public void reloadData() {

    }

    //进入详情
    private void goDetails(HtmlDataBean.HtmlDataListBean htmlDataBean) {
        // When the static flag is set, navigation waits for the tip dialog's close callback;
        // otherwise it happens at once.
        if (MainActivity.isVideoTip) {
            VideoTipDialog2 videoTipDialog = new VideoTipDialog2(VideoSelectActivity.this);
            videoTipDialog.setTipListener(new VideoTipDialog2.TipListener() {
                @Override
                public void close() {
                    Map<String, String> param = new HashMap<>();
                    param.put("detail_link", htmlDataBean.getDetail_link());
                    param.put("sourceTitle", htmlDataBean.getName());
                    // The id comes from the site selected now, not necessarily the one that
                    // produced the list. sourceIndex is always "0".
                    param.put("id", sourceListBean.getData().get(page).getId());
                    param.put("sourceIndex", "0");
                    goActivity(VideoPlayDetailsActivity.class, param);
                }
            });
            videoTipDialog.show();
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("detail_link", htmlDataBean.getDetail_link());
            param.put("sourceTitle", htmlDataBean.getName());
            param.put("id", sourceListBean.getData().get(page).getId());
            param.put("sourceIndex", "0");
            goActivity(VideoPlayDetailsActivity.class, param);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading dialog is dismissed on resume only when the search box is empty.
        if (StringUtils.isEmpty(search_et.getText().toString().trim())) {
            DialogDismiss();
        }

    }
}

/*
 * Shows the user's profile tab: nickname and ID, a horizontal row of watch history, VIP status
 * with a live countdown, menu rows that open other screens, and three ad slots. Data is requested
 * through presenter calls. Results come back in the findUserInfo, historicalRecords and
 * determineWhetherTheVideoCanBePlayed callbacks, and each one posts its view work to the UI
 * thread. A user-info result triggers the play-permission request, and the permission result may
 * start a countdown to VIP expiry that requests user info again when it ends. Showing the fragment
 * reloads history and user info, and hiding or destroying it cancels the countdown.
 */
package com.galdavex.plaqws.ui.activity.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.bean.HistoryListBean;
import com.galdavex.plaqws.bean.UserInfoBean;
import com.galdavex.plaqws.bean.UserPlayPermissionBean;
import com.galdavex.plaqws.ui.activity.MainActivity;
import com.galdavex.plaqws.ui.activity.WebActivity;
import com.galdavex.plaqws.ui.activity.home.VideoPlayDetailsActivity;
import com.galdavex.plaqws.ui.adapter.mine.MineHistoryAdapter;
import com.galdavex.plaqws.ui.base.BaseFragment;
import com.galdavex.plaqws.ui.base.MyApp;
import com.galdavex.plaqws.utils.StringUtils;
import com.galdavex.plaqws.utils.TimeUtils;
import com.galdavex.plaqws.utils.ToastUtil;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout mineTop;
    private LinearLayout history;
    private LinearLayout download;
    private LinearLayout collect;
    private LinearLayout set;
    private LinearLayout vip;
    private LinearLayout history_small;
    private RecyclerView recyclerView;
    private TextView nickname;
    private TextView user_id;
    private ClassicsHeader classicsHeader;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout adsView;
    private RelativeLayout adsView2;
    private RelativeLayout adsView3;
    private TextView vipNum,vipTime;

    private LinearLayoutManager linearLayoutManager;
    private MineHistoryAdapter mineHistoryAdapter;
    /**
     * Paging values for history requests. Nothing in this class changes them, so every request
     * asks for page 1 with 10 entries.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Countdown to VIP expiry. At most one runs at a time, because startCouponTimer cancels any
     * earlier one, and hiding or destroying the fragment cancels it too.
     */
    CountDownTimer countDownTimer;
    /**
     * Latest play-permission result, null until the first one arrives. The VIP click reads it to
     * choose between a reward ad and a toast.
     */
    private UserPlayPermissionBean userPlayPermissionBean;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initView(View view) {
        mineTop = (LinearLayout) findViewById(R.id.mineTop);
        history = (LinearLayout) findViewById(R.id.history);
        download = (LinearLayout) findViewById(R.id.download);
        collect = (LinearLayout) findViewById(R.id.collect);
        set = (LinearLayout) findViewById(R.id.set);
        history_small = (LinearLayout) findViewById(R.id.history_small);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        nickname = (TextView) findViewById(R.id.nickname);
        user_id = (TextView) findViewById(R.id.user_id);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        classicsHeader = (ClassicsHeader) findViewById(R.id.classicsHeader);
        adsView = (RelativeLayout) findViewById(R.id.adsView);
        adsView2 = (RelativeLayout) findViewById(R.id.adsView2);
        adsView3 = (RelativeLayout) findViewById(R.id.adsView3);
        vipNum=(TextView) findViewById(R.id.vipNum);
        vipTime=(TextView) findViewById(R.id.vipTime);
        vip = (LinearLayout) findViewById(R.id.vip);
    }

    @Override
    public void loadData() {
        // initListener registers the item listener on this adapter, so that call depends on this
        // method having created it first.
        mineHistoryAdapter = new MineHistoryAdapter(mContext);
        // Horizontal and not reversed, so the history entries scroll sideways in a single row.
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mineHistoryAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ad loading runs on its own thread so the two 2-second pauses do not block the UI
                // thread. The cast requires the host to be MainActivity, and any exception ends
                // the sequence, leaving the later slots unfilled.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ((MainActivity) mContext).showBannerAds(adsView);
                            Thread.sleep(2000);
                            ((MainActivity) mContext).showBannerAds(adsView2);
                            Thread.sleep(2000);
                            ((MainActivity) mContext).showNativeAds(adsView3);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                presenter.historicalRecords(pageNo, pageSize);
                presenter.findUserInfo();
                // Ends the pull animation right away. The requests above complete later and update
                // the views through their callbacks.
                refreshLayout.finishRefresh();
            }
        });

        // Hides the last-updated time line in the pull header.
        classicsHeader.setEnableLastTime(false);

    }

    @Override
    public void initListener() {
        mineTop.setOnClickListener(this);
        history.setOnClickListener(this);
        download.setOnClickListener(this);
        download.setOnClickListener(this);
        collect.setOnClickListener(this);
        set.setOnClickListener(this);
        history_small.setOnClickListener(this);
        vip.setOnClickListener(this);

        mineHistoryAdapter.setOnItemClickListener(new MineHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, HistoryListBean.HistoryBean historyBean) {
                // Raw map passed as extras to the detail screen, carrying the clicked entry's
                // source URL, title, id and source index.
                Map map = new HashMap<>();
                map.put("detail_link", historyBean.getSourceUrl());
                map.put("sourceTitle", historyBean.getSourceTitle());
                map.put("id", historyBean.getSourceId());
                map.put("sourceIndex", historyBean.getSourceIndex());
                goActivity(VideoPlayDetailsActivity.class, map);
            }
        });

        // Initial load, using the same history request, user-info request and ad sequence as a
        // pull-to-refresh.
        presenter.historicalRecords(pageNo, pageSize);
        presenter.findUserInfo();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ((MainActivity) mContext).showBannerAds(adsView);
                    Thread.sleep(2000);
                    ((MainActivity) mContext).showBannerAds(adsView2);
                    Thread.sleep(2000);
                    ((MainActivity) mContext).showNativeAds(adsView3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        // Several rows open CollectActivity and are told apart by the type extra: history and
        // history_small pass 1, and collect passes 0.
        if (v.getId() == R.id.mineTop) {
            goActivity(UserInfoActivity.class);
        } else if (v.getId() == R.id.history) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "1");
            goActivity(CollectActivity.class, map);
        } else if (v.getId() == R.id.download) {
            // Opens the configured artificialUrl in WebActivity. Does nothing when system info is
            // missing or the URL is empty.
            if (MyApp.systemInfoBean != null && !StringUtils.isEmpty(MyApp.systemInfoBean.getData().getSystem().getArtificialUrl())) {
                Map<String, String> map = new HashMap<>();
                map.put("url", MyApp.systemInfoBean.getData().getSystem().getArtificialUrl());
                goActivity(WebActivity.class, map);
            }
        } else if (v.getId() == R.id.set) {
            goActivity(SetActivity.class);
        } else if (v.getId() == R.id.history_small) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "1");
            goActivity(CollectActivity.class, map);
        } else if (v.getId() == R.id.download) {
            goActivity(LoginActivity.class);
        } else if (v.getId() == R.id.collect) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "0");
            goActivity(CollectActivity.class, map);
        } else if (v.getId() == R.id.vip) {
            // A non-VIP user whose permission has isBool false is shown a reward ad tagged vip. A
            // non-VIP user with isBool true, or with no permission loaded yet, gets a toast saying
            // free uses remain. A VIP user, or a state with no user info loaded, gets a toast
            // saying they are already a member.
            if (MyApp.userInfoBean != null && !MyApp.userInfoBean.getData().isVip()) {
                if (userPlayPermissionBean != null && !userPlayPermissionBean.getData().isBool()) {
                    ((MainActivity) mContext).showRewardAds("vip");
                } else {
                    ToastUtil.showMessage("您的免费次数还有剩余");
                }
            } else {
                ToastUtil.showMessage("您已经是会员了");
            }
        }
    }

    @Override
    public void findUserInfo(UserInfoBean userInfoBean) {
        super.findUserInfo(userInfoBean);
        // Views may only be touched on the UI thread, so this work is posted there.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Chains the next request: every user-info result asks for play permission, and
                // that callback draws the VIP row.
                presenter.determineWhetherTheVideoCanBePlayed();
                nickname.setText(userInfoBean.getData().getNickname());
                // The label reads "User ID:" followed by the id.
                user_id.setText("用户ID：" + userInfoBean.getData().getId());
            }
        });
    }

    @Override
    public void historicalRecords(HistoryListBean historyListBean) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces the whole list with the returned page and redraws every item.
                mineHistoryAdapter.setList(historyListBean.getData().getList());
                mineHistoryAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void determineWhetherTheVideoCanBePlayed(UserPlayPermissionBean userPlayPermissionBean) {
        super.determineWhetherTheVideoCanBePlayed(userPlayPermissionBean);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stored for the VIP click handler.
                MineFragment.this.userPlayPermissionBean=userPlayPermissionBean;
                // VIP state comes from the global MyApp.userInfoBean, not from this permission
                // result. Only when isBool is true and that user is VIP does the row show "done"
                // with a countdown.
                if (userPlayPermissionBean.getData().isBool()){
                    if (MyApp.userInfoBean!=null&&MyApp.userInfoBean.getData().isVip()){
                        vipNum.setText("已完成");
                        vipTime.setVisibility(View.VISIBLE);
                        // The raw vipTime string is shown first, and each tick replaces it with
                        // the formatted remaining time.
                        startCouponTimer(TimeUtils.getDate(MyApp.userInfoBean.getData().getVipTime()));
                        vipTime.setText("会员剩余时间："+MyApp.userInfoBean.getData().getVipTime());
                    } else{
                        vipTime.setVisibility(View.GONE);
                        // Shows played against max uses, so played 3 and max 5 display "3/5".
                        vipNum.setText(userPlayPermissionBean.getData().getPlayed()+"/"+userPlayPermissionBean.getData().getMax());
                    }
                }else {
                    vipTime.setVisibility(View.GONE);
                    vipNum.setText(userPlayPermissionBean.getData().getPlayed()+"/"+userPlayPermissionBean.getData().getMax());
                }
            }
        });
    }

    private void startCouponTimer(long time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The duration is expiry minus now, with a tick every second. For example, an expiry
        // 90,000 ms ahead gives about 90 ticks, each writing the remaining time through
        // TimeUtils.checkTime. onFinish then requests user info, which redraws the VIP row.
        countDownTimer = new CountDownTimer(time - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long l) {
                vipTime.setText("会员剩余时间："+ TimeUtils.checkTime(l));
            }

            @Override
            public void onFinish() {
                presenter.findUserInfo();
            }
        }.start();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible reloads history and user info, so the tab shows current data each time
        // it returns. Becoming hidden stops the countdown so it does not keep ticking off screen.
        if (!hidden) {
            presenter.historicalRecords(pageNo, pageSize);
            presenter.findUserInfo();
        } else {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its callbacks stop after the fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}

/*
 * Hosts four tabbed fragments (home, search, filter, mine) in one frame. It switches tabs by
 * hiding every fragment, then showing or adding the chosen one, and the static page field
 * remembers the last tab. Each time the activity starts, a handler message re-selects that tab. If
 * the risk check passed and fewer than three ad views are stored, a non-cancelable dialog asks the
 * user to watch rewarded ads. Each completed view raises the stored adsNum counter and the
 * dialog's count, and the third view requests a gifted membership. Back must be pressed twice
 * within two seconds to exit.
 */
package com.galdavex.plaqws.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.bean.ResultBean;
import com.galdavex.plaqws.ui.activity.game.FilterFragment;
import com.galdavex.plaqws.ui.activity.home.HomeFragment;
import com.galdavex.plaqws.ui.activity.mine.MineFragment;
import com.galdavex.plaqws.ui.activity.search.SearchFragment;
import com.galdavex.plaqws.ui.base.BaseActivity;
import com.galdavex.plaqws.ui.base.MyApp;
import com.galdavex.plaqws.utils.SpUtils;
import com.galdavex.plaqws.utils.ToastUtil;

public class MainActivity extends BaseActivity {

    public static boolean isVideoTip = true;

    private LinearLayout home_ll, video_ll, search_ll, game_ll, mine_ll;
    private ImageView home_ic, video_ic, search_ic, game_ic, mine_ic;
    public TextView home_txt, video_txt, search_txt, game_txt, mine_txt, shantui;

    /**
     * The field is static, so the selected tab outlives this instance. In the handler, values 1 to
     * 4 pick home, search, filter and mine, and the default 1 opens home.
     */
    public static int page = 1;

    private Fragment dongManFragment = null;
    private Fragment homeFragment = null;
    private Fragment videoFragment = null;
    private Fragment searchFragment = null;
    private Fragment filterFragment = null;
    private Fragment mineFragment = null;

    public String gender;

    private long firstTime = 0;

    private boolean isShowAds;
    private boolean isActivity;

    private WebView webView;

    @Override
    public int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initVar() {
        // Recovers fragments that the FragmentManager restored after recreation, looked up by tag.
        // The go methods then show these instead of adding duplicates.
        homeFragment = getSupportFragmentManager().findFragmentByTag("home");
        searchFragment = getSupportFragmentManager().findFragmentByTag("search");
        filterFragment = getSupportFragmentManager().findFragmentByTag("filter");
        mineFragment = getSupportFragmentManager().findFragmentByTag("mine");
    }

    @Override
    public void initView() {
        home_ll = findViewById(R.id.home_ll);
        video_ll = findViewById(R.id.video_ll);
        search_ll = findViewById(R.id.search_ll);
        game_ll = findViewById(R.id.game_ll);
        mine_ll = findViewById(R.id.mine_ll);
        home_ic = findViewById(R.id.home_ic);
        video_ic = findViewById(R.id.video_ic);
        search_ic = findViewById(R.id.search_ic);
        game_ic = findViewById(R.id.game_ic);
        mine_ic = findViewById(R.id.mine_ic);
        home_txt = findViewById(R.id.home_txt);
        video_txt = findViewById(R.id.video_txt);
        search_txt = findViewById(R.id.search_txt);
        game_txt = findViewById(R.id.game_txt);
        mine_txt = findViewById(R.id.mine_txt);
        webView = findViewById(R.id.webView);
        shantui = findViewById(R.id.shantui);
    }

    @Override
    public void initAction() {
        shantui.setVisibility(View.GONE);
        home_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });

        video_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        search_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSearch();
            }
        });

        game_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goGame();
            }
        });

        mine_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMine();
            }
        });

        shantui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.exit();
            }
        });
    }

    @Override
    public void initAttr() {
        SpUtils.putInt(this, "adsNum2", 0);
        // adsNum persists across launches, so the dialog stops appearing once three views are
        // counted. For example, after two earlier views it opens at 2/3 and needs one more.
        if (MyApp.isNoRisk && SpUtils.getInt(MainActivity.this, "adsNum", 0) < 3) {
            mainAdsDialog = new MainAdsDialog(MainActivity.this);
            mainAdsDialog.setTipListener(new MainAdsDialog.TipListener() {
                @Override
                public void close() {
                    Log.e("请求", "观看了所有视频");
                    // close fires from MainAdsDialog.addNum when the third view is counted, so
                    // this request is sent once per completed set.
                    presenter.giftMembership();
                }

                @Override
                public void sure() {
                    Log.e("请求", "观看了一个视频");
                    // Each confirm plays a rewarded ad with id "0". lookAdsSuccess2 below counts
                    // the completed views.
                    showRewardAds2("0");
                }
            });
            mainAdsDialog.show();
        }
    }

    /**
     * Resets every tab to its inactive look and hides all fragments, then highlights home. It adds
     * HomeFragment under the tag "home" on first use and shows the existing one afterwards.
     * goSearch, goGame and goMine follow the same steps with their own tag and page number.
     */
    public void goHome() {
        setButton();
        setWindow();
        home_txt.setTextColor(getResources().getColor(R.color.main));
        home_ic.setImageResource(R.mipmap.ic_menu_home_true);
        page = 1;
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            // The tag added here is what initVar later uses to find this fragment after
            // recreation.
            getSupportFragmentManager().beginTransaction().add(R.id.frame, homeFragment, "home").commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(homeFragment).commit();
        }
    }

    public void goSearch() {
        setButton();
        setWindow();
        search_txt.setTextColor(getResources().getColor(R.color.main));
        search_ic.setImageResource(R.mipmap.ic_menu_search_true);
        page = 2;
        if (searchFragment == null) {
            searchFragment = new SearchFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.frame, searchFragment, "search").commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(searchFragment).commit();
        }
    }

    public void goGame() {
        setButton();
        setWindow();
        game_txt.setTextColor(getResources().getColor(R.color.main));
        game_ic.setImageResource(R.mipmap.ic_menu_select_true);
        page = 3;
        if (filterFragment == null) {
            filterFragment = new FilterFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.frame, filterFragment, "filter").commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(filterFragment).commit();
        }
    }

    public void goMine() {
        setButton();
        setWindow();
        mine_txt.setTextColor(getResources().getColor(R.color.main));
        mine_ic.setImageResource(R.mipmap.ic_menu_mine_true);
        page = 4;
        if (mineFragment == null) {
            mineFragment = new MineFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.frame, mineFragment, "mine").commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(mineFragment).commit();
        }
    }

    @Override
    public void giftMembership(ResultBean resultBean) {
        super.giftMembership(resultBean);
    }

    @Override
    public void reloadData() {

    }

    @Override
    public boolean onKeyUp(int keyCode, final KeyEvent event) {
        // The first back press, or any press more than 2000 ms after the last one, only shows a
        // hint and records the time. A second press within 2000 ms exits. For example, presses at
        // 0 and 1500 ms exit, while presses at 0 and 2500 ms show the hint twice. firstTime starts
        // at 0, so the first press always takes the hint branch.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                ToastUtil.showMessage("再按一次退出程序");
                firstTime = secondTime;//更新firstTime
                return true;
            } else {
                MyApp.exit();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void lookAdsSuccess(String adId) {
        // Rewarded views outside the dialog are reported to the server through incentiveCallback.
        presenter.incentiveCallback();
    }

    private MainAdsDialog mainAdsDialog;

    @Override
    public void lookAdsSuccess2(String adId) {
        Log.e("请求", "观看视频+1");
        // A view is counted only while the dialog is showing. Both the stored adsNum and the
        // dialog's own counter are raised, so the two stay in step.
        if (mainAdsDialog != null && mainAdsDialog.isShowing()) {
            SpUtils.putInt(this, "adsNum", SpUtils.getInt(this, "adsNum", 0) + 1);
            mainAdsDialog.addNum();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posting from a new thread hands the tab re-selection to the main-thread handler, which
        // runs it after onStart returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivity = true;
        DialogDismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivity = false;
    }

    /**
     * Puts every tab icon and label back to the inactive state and hides each fragment that
     * exists, so the calling go method can then show exactly one.
     */
    private void setButton() {
        home_ic.setImageResource(R.mipmap.ic_menu_home_false);
        video_ic.setImageResource(R.mipmap.ic_menu_video_false);
        search_ic.setImageResource(R.mipmap.ic_menu_search_false);
        game_ic.setImageResource(R.mipmap.ic_menu_select_false);
        mine_ic.setImageResource(R.mipmap.ic_menu_mine_false);
        home_txt.setTextColor(getResources().getColor(R.color.menu_txt_color));
        video_txt.setTextColor(getResources().getColor(R.color.menu_txt_color));
        search_txt.setTextColor(getResources().getColor(R.color.menu_txt_color));
        game_txt.setTextColor(getResources().getColor(R.color.menu_txt_color));
        mine_txt.setTextColor(getResources().getColor(R.color.menu_txt_color));
        if (dongManFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(dongManFragment).commit();
        }
        if (homeFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(homeFragment).commit();
        }
        if (videoFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(videoFragment).commit();
        }
        if (searchFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
        }
        if (filterFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(filterFragment).commit();
        }
        if (mineFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(mineFragment).commit();
        }
    }

    private boolean isRun = true;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Re-selects the tab stored in page. A value outside 1 to 4 leaves the display
                // unchanged.
                if (page == 1) {
                    goHome();
                } else if (page == 2) {
                    goSearch();
                } else if (page == 3) {
                    goGame();
                } else if (page == 4) {
                    goMine();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the layout's WebView to release its resources when the activity goes away.
        if (webView != null) {
            webView.destroy();
        }
    }
}

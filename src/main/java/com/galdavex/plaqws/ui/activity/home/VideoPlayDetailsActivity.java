/*
 * Shows one video's details and plays its episodes with ExoPlayer. The detail page URL from the
 * intent is fetched, and the presenter parses it into a VideoDetailsBean of sources, each holding
 * a list of episodes. The activity fills the source grid, an episode strip of at most ten numbers
 * and the collect state, then asks whether playback is allowed and shows an ad dialog if not. Once
 * playback is allowed, the current episode's page is fetched and parsed into a stream URL that
 * initPlay hands to the single player. sourceNum and page together pick the episode, and every
 * episode or source change goes back through presenter.getHtml(url, 2).
 */
package com.galdavex.plaqws.ui.activity.home;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;
import com.galdavex.plaqws.R;
import com.galdavex.plaqws.bean.HtmlDataBean;
import com.galdavex.plaqws.bean.ResultBean;
import com.galdavex.plaqws.bean.UserPlayPermissionBean;
import com.galdavex.plaqws.bean.VideoDetailsBean;
import com.galdavex.plaqws.ui.activity.WebActivity;
import com.galdavex.plaqws.ui.adapter.video.VideoLevelAdapter;
import com.galdavex.plaqws.ui.adapter.video.VideoRecommendAdapter;
import com.galdavex.plaqws.ui.adapter.video.VideoSourceAdapter;
import com.galdavex.plaqws.ui.base.BaseActivity;
import com.galdavex.plaqws.ui.dialog.IntroductionDialog;
import com.galdavex.plaqws.ui.dialog.LookAdsDialog;
import com.galdavex.plaqws.ui.dialog.SelectEpisodeDialog2;
import com.galdavex.plaqws.utils.ImageUtils;
import com.galdavex.plaqws.utils.PixelUtils;
import com.galdavex.plaqws.utils.StringUtils;
import com.galdavex.plaqws.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles its own control clicks in onClick by view id. The presenter callbacks overridden here
 * wrap their view work in runOnUiThread, so the views are touched on the main thread whichever
 * thread calls them.
 */
public class VideoPlayDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTitle;
    private ImageView icon_img;
    private TextView gourl;
    private ProgressBar progressBar;//加载框
    private PlayerView videoView;
    private ImageView fullScreen,fullScreen2;
    private RelativeLayout playR;
    private ImageView mainPlay;
    private ImageView lock;
    private LinearLayout controllerTop;
    private LinearLayout controllerBottom;
    private RecyclerView sourceRecyclerView;
    private RecyclerView levelRecyclerView;
    private RecyclerView recommendRecyclerView;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayout introduction;
    private LinearLayout selectEpisode;
    private ImageView last;
    private ImageView next;
    private LinearLayout collect_ll;
    private ImageView collect_img;
    private TextView speed;
    private TextView select;
    private TextView speed1, speed2, speed3, speed4, speed5, speed6;
    private LinearLayout speed_ll;
    private LinearLayout speedClose;
    private TextView name_tv, type_tv;
    /**
     * detail_link is the detail page address, used for the first fetch, for collecting and for the
     * web link. sourceId and sourceTitle come from the intent and are passed to the presenter
     * unchanged.
     */
    private String detail_link,sourceId,sourceTitle;
    /**
     * Zero-based index into the episode list of the source at sourceNum. It is also the
     * highlighted position in videoLevelAdapter. It is kept when the source changes, so a new
     * source must have more than page episodes.
     */
    private int page = 0;//记录选中哪一集
    /**
     * Zero-based index into getSource(). Every episode URL lookup reads
     * getSource().get(sourceNum).getEpisodes().get(page).
     */
    private int sourceNum;//当前显示的哪组线路
    private VideoSourceAdapter videoSourceAdapter;
    private VideoLevelAdapter videoLevelAdapter;
    private VideoRecommendAdapter videoRecommendAdapter;
    private TextView tipTxt;

    //p2选集
    private IntroductionDialog dialog;
    //广告播放次数
    private LookAdsDialog lookAdsDialog;
    /**
     * Parsed detail data, null until searchEpisodes runs. Click paths that can run earlier check
     * for null first.
     */
    private VideoDetailsBean videoDetailsBean;
    /**
     * Id received in openPlay and sent back through endPlay in onStop. It stays null until the
     * openPlay callback arrives.
     */
    private String recordsId;
    /**
     * Set when a source is tapped in the grid. The next searchPlay callback shows a one-time
     * "switched" toast and clears the flag.
     */
    private boolean changeSource;

    /**
     * Slow-load timer. initPlay posts what=1 with an 8000 ms delay. If playError is still true
     * when it fires, the player never reached STATE_READY, and the user is advised to switch
     * source.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1 && playError){
                ToastUtil.showMessage("视频源加载较慢，建议更换视频源");
            }
        }
    };
    @Override
    public int setLayout() {
        return R.layout.activity_video_play_details;
    }

    @Override
    public void initVar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        detail_link = getIntent().getStringExtra("detail_link");
        sourceTitle = getIntent().getStringExtra("sourceTitle");
        sourceId = getIntent().getStringExtra("id");
        // The sourceIndex extra must be a decimal integer string, because Integer.valueOf throws
        // on null or other text. It sets the starting episode, which searchEpisodes resets to 0
        // when it is out of range.
        page = Integer.valueOf(getIntent().getStringExtra("sourceIndex"));
        setWindow2();
    }

    @Override
    public void initView() {
        mTitle = findViewById(R.id.mTitle);
        icon_img = findViewById(R.id.icon_img);
        gourl = findViewById(R.id.gourl);
        progressBar=findViewById(R.id.progressBar);
        videoView=findViewById(R.id.videoView);
        fullScreen=findViewById(R.id.fullScreen);
        fullScreen2=findViewById(R.id.fullScreen2);
        playR=findViewById(R.id.playR);
        mainPlay=findViewById(R.id.mainPlay);
        lock=findViewById(R.id.lock);
        controllerTop=findViewById(R.id.controllerTop);
        controllerBottom=findViewById(R.id.controllerBottom);
        sourceRecyclerView=findViewById(R.id.sourceRecyclerView);
        levelRecyclerView=findViewById(R.id.levelRecyclerView);
        recommendRecyclerView=findViewById(R.id.recommendRecyclerView);
        introduction = findViewById(R.id.introduction);
        selectEpisode = findViewById(R.id.selectEpisode);
        last = findViewById(R.id.last);
        next = findViewById(R.id.next);
        collect_ll = findViewById(R.id.collect_ll);
        collect_img = findViewById(R.id.collect_img);
        speed = findViewById(R.id.speed);
        select = findViewById(R.id.select);
        speed1 = findViewById(R.id.speed1);
        speed2 = findViewById(R.id.speed2);
        speed3 = findViewById(R.id.speed3);
        speed4 = findViewById(R.id.speed4);
        speed5 = findViewById(R.id.speed5);
        speed6 = findViewById(R.id.speed6);
        speed_ll = findViewById(R.id.speed_ll);
        speedClose = findViewById(R.id.speedClose);
        name_tv = findViewById(R.id.name_tv);
        type_tv = findViewById(R.id.type_tv);
        tipTxt = findViewById(R.id.tipTxt);
        adsView = findViewById(R.id.adsView);
        adsView2 = findViewById(R.id.adsView2);
    }
    private RelativeLayout adsView;
    private RelativeLayout adsView2;
    @Override
    public void initAttr() {
        videoSourceAdapter = new VideoSourceAdapter(this);
        // Sources are laid out three per row, while the episode strip and the recommendations
        // scroll horizontally. linearLayoutManager is reassigned below, so the field ends up
        // holding the recommendation list's manager.
        gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL,false);
        sourceRecyclerView.setLayoutManager(gridLayoutManager);
        sourceRecyclerView.setAdapter(videoSourceAdapter);

        videoLevelAdapter = new VideoLevelAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        levelRecyclerView.setLayoutManager(linearLayoutManager);
        levelRecyclerView.setAdapter(videoLevelAdapter);


        videoRecommendAdapter = new VideoRecommendAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recommendRecyclerView.setLayoutManager(linearLayoutManager);
        recommendRecyclerView.setAdapter(videoRecommendAdapter);
        // Request type 1 starts the whole chain: detail page, episodes, permission, episode page,
        // then play. With an empty detail_link nothing is fetched and the screen stays unfilled.
        if(!StringUtils.isEmpty(detail_link)){
            presenter.getHtml(detail_link,1);
        }
    }
    SimpleExoPlayer player;
    /**
     * Builds the one player that initPlay reuses for every episode. It then wires the controls to
     * onClick, sets the adapter callbacks and starts ad loading.
     */
    @Override
    public void initAction() {
        //创建ExoPlayer实例
        player = new SimpleExoPlayer.Builder(VideoPlayDetailsActivity.this).build();

        fullScreen.setOnClickListener(this);
        fullScreen2.setOnClickListener(this);
        mainPlay.setOnClickListener(this);
        lock.setOnClickListener(this);
        back.setOnClickListener(this);
        introduction.setOnClickListener(this);
        selectEpisode.setOnClickListener(this);
        last.setOnClickListener(this);
        next.setOnClickListener(this);
        speed.setOnClickListener(this);
        select.setOnClickListener(this);
        speed1.setOnClickListener(this);
        speed2.setOnClickListener(this);
        speed3.setOnClickListener(this);
        speed4.setOnClickListener(this);
        speed5.setOnClickListener(this);
        speed6.setOnClickListener(this);
        speedClose.setOnClickListener(this);
        gourl.setOnClickListener(this);
        collect_ll.setOnClickListener(this);//收藏

        // A source tap keeps the current episode index and switches line. If that source has no
        // episode at page, get throws before sourceNum is assigned, so the catch shows the
        // cannot-play toast and the old source stays selected.
        videoSourceAdapter.setOnItemClickListener(new VideoSourceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    String url = videoDetailsBean.getData().getSource().get(position).getEpisodes().get(page).getUrl();
                    changeSource = true;
                    // sourceNum has to be updated before the fetch, because the type 2 branch of
                    // getHtml reads the URL again from sourceNum and page.
                    sourceNum = position;
                    presenter.getHtml(url, 2);
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.showMessage("资源无法播放，请更换播放源。");
                }
            }
        });

        // A number picked in the strip is highlighted, becomes page and is fetched from the
        // current source. more() opens the IntroductionDialog in episode mode, but only once
        // sources exist.
        videoLevelAdapter.setOnItemClickListener(new VideoLevelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                videoLevelAdapter.setPosition(position);
                videoLevelAdapter.notifyDataSetChanged();
                page = position;
                presenter.getHtml(videoDetailsBean.getData().getSource().get(sourceNum).getEpisodes().get(page).getUrl(), 2);
            }

            @Override
            public void more(View view, int position) {
                if (videoDetailsBean!=null&&videoDetailsBean.getData().getSource().size()!=0){
                    dialog = new IntroductionDialog(VideoPlayDetailsActivity.this, videoDetailsBean, sourceNum, page, false);
                    dialog.setTipListener(tipListener);
                    dialog.show();
                }
            }
        });
        // The ads are loaded on a worker thread, so the two-second pause between the native ad in
        // adsView2 and the banner in adsView never blocks the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    showNativeAds(adsView2);
                    Thread.sleep(2000);
                    showBannerAds(adsView);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fullScreen) {
            toggleFullscreen();
        } else if (view.getId() == R.id.fullScreen2) {
            toggleFullscreen2();
        } else if (view.getId() == R.id.mainPlay) {
            // Pauses when playing and plays otherwise. The play branch also resumes after onPause
            // has paused the player.
            if (player != null && player.isPlaying()) {
                player.pause();
            } else {
                player.play();
            }

        } else if (view.getId() == R.id.lock) {
            controllerLock();

        } else if (view.getId() == R.id.back) {
            // Back first leaves rotated fullscreen, then the stretched fullscreen. It finishes the
            // activity only when neither mode is on, the same order onBackPressed follows.
            if (isFullscreen) {
                portrait();
                isFullscreen = !isFullscreen;
            } else {
                if (isFullscreen2) {
                    portrait2();
                    isFullscreen2 = !isFullscreen2;
                } else {
                    finish();
                }
            }
        } else if (view.getId() == R.id.introduction) {
            if (videoDetailsBean==null||videoDetailsBean.getData().getSource().size()==0){
                return;
            }
            // The last flag is true for the introduction view and false for the episode view. Both
            // views get tipListener, so picks made in the dialog come back to this activity.
            dialog = new IntroductionDialog(VideoPlayDetailsActivity.this, videoDetailsBean, sourceNum, page, true);
            dialog.setTipListener(tipListener);
            dialog.show();

        } else if (view.getId() == R.id.selectEpisode) {
            if (videoDetailsBean==null||videoDetailsBean.getData().getSource().size()==0){
                return;
            }
            dialog = new IntroductionDialog(VideoPlayDetailsActivity.this, videoDetailsBean, sourceNum, page, false);
            dialog.setTipListener(tipListener);
            dialog.show();

        } else if (view.getId() == R.id.last) {
            playLast();

        } else if (view.getId() == R.id.next) {
            playNext();

        } else if (view.getId() == R.id.speed) {
            // The player controller is disabled while the speed panel is open. speedPlay and
            // speedClose hide the panel and re-enable the controller.
            speed_ll.setVisibility(View.VISIBLE);
            videoView.setUseController(false);

        } else if (view.getId() == R.id.select) {
            if (videoDetailsBean==null||videoDetailsBean.getData().getSource().size()==0){
                return;
            }
            // Rotated fullscreen uses a separate episode picker, whose picks set page and fetch
            // directly. Portrait uses the IntroductionDialog with tipListener instead.
            if (isFullscreen){
                SelectEpisodeDialog2 dialog = new SelectEpisodeDialog2(VideoPlayDetailsActivity.this, videoDetailsBean, sourceNum, page);
                dialog.setOnItemClickListener(new SelectEpisodeDialog2.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        videoLevelAdapter.setPosition(position);
                        videoLevelAdapter.notifyDataSetChanged();
                        page = position;
                        presenter.getHtml(videoDetailsBean.getData().getSource().get(sourceNum).getEpisodes().get(page).getUrl(), 2);
                    }
                });
                dialog.show();

            }else {
                dialog = new IntroductionDialog(VideoPlayDetailsActivity.this, videoDetailsBean, sourceNum, page, false);
                dialog.setTipListener(tipListener);
                dialog.show();
            }


        } else if (view.getId() == R.id.speed1) {
            // The six speed buttons map to 3x, 2x, 1.5x, 1x, 0.75x and 0.5x.
            speedPlay(3.0f);
        } else if (view.getId() == R.id.speed2) {
            speedPlay(2.0f);
        } else if (view.getId() == R.id.speed3) {
            speedPlay(1.5f);
        } else if (view.getId() == R.id.speed4) {
            speedPlay(1.0f);
        } else if (view.getId() == R.id.speed5) {
            speedPlay(0.75f);
        } else if (view.getId() == R.id.speed6) {
            speedPlay(0.5f);
        } else if (view.getId() == R.id.speedClose) {
            speed_ll.setVisibility(View.GONE);
            videoView.setUseController(true);

        } else if (view.getId() == R.id.gourl) {
            // Opens the detail page itself in WebActivity, passing code 1.
            Map<String, String> map = new HashMap<>();
            map.put("url", detail_link);
            map.put("code", "1");
            goActivity(WebActivity.class, map);

        } else if (view.getId() == R.id.collect_ll) {
            ClickCollect();

        }
    }

    /**
     * Toggles collection from the bean's current isCollect flag. A collected video is removed by
     * its detail link; otherwise it is added with page as text, so episode index 2 is sent as "2".
     * The icon and flag only change in the addCollect and deleteFavorites callbacks.
     */
    public void ClickCollect() {
        if (videoDetailsBean==null){
            return;
        }
        if (videoDetailsBean.getData().isCollect()){
            presenter.deleteFavorites(videoDetailsBean.getData().getDetail_link());
        }else {
            presenter.addCollect(sourceId, detail_link, videoDetailsBean.getData().getName()
                    , videoDetailsBean.getData().getImg_url(),page+"", videoDetailsBean.getData().getInfo().getUpdate_status());

        }

    }

    /**
     * Passes fetched HTML on for parsing, compressed first. Type 1 is the detail page, parsed into
     * episodes. Type 2 is an episode page, parsed into a play URL for the episode at sourceNum and
     * page as they stand when this runs.
     */
    @Override
    public void getHtml(String html, int type) {
        if (type == 1) {
            DialogDismiss();
            presenter.searchEpisodes(StringUtils.compressHtml(html), sourceId, detail_link, sourceTitle);

        } else if (type == 2) {
            presenter.searchPlay(StringUtils.compressHtml(html), sourceId,videoDetailsBean.getData().getSource()
                    .get(sourceNum).getEpisodes().get(page).getUrl());

        }
    }

    @Override
    public void htmlData(HtmlDataBean bean) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

            }
        });
    }

    @Override
    public void reloadData() {

    }

    /**
     * Fills the screen from the parsed details. Then, if a valid start episode exists, it asks for
     * play permission, which leads to the first playback.
     */
    @Override
    public void searchEpisodes(VideoDetailsBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (VideoPlayDetailsActivity.this.isFinishing() && VideoPlayDetailsActivity.this.isDestroyed()) {
                    return;
                }
                // Stores this screen's detail link into the bean, so deleteFavorites in
                // ClickCollect removes by the same link the screen was opened with.
                bean.getData().setDetail_link(detail_link);

                videoDetailsBean = bean;
                VideoDetailsBean.InfoBean infoBean = bean.getData().getInfo();
                ImageUtils.setImage(VideoPlayDetailsActivity.this, bean.getData().getImg_url(), icon_img);
                name_tv.setText(bean.getData().getName());
                mTitle.setText(bean.getData().getName());
                type_tv.setText(infoBean.getUpdate_status());
                //判断是否是收藏的视频

                if (bean.getData().isCollect()) {
                    collect_img.setImageResource(R.mipmap.ic_collect_true);
                } else {
                    collect_img.setImageResource(R.mipmap.ic_collect);
                }
                //资源
                videoSourceAdapter.setList(bean.getData().getSource());
                videoSourceAdapter.notifyDataSetChanged();

                // Only source 0 sizes the strip. For example, 25 episodes give pages 10 and the
                // labels 1 to 10 plus the trailing "···". Four episodes give 1 to 4 plus "···",
                // and no sources at all give only "···".
                int pages = 0;//选集个数
                if (bean.getData().getSource().size()>0){
                    if (bean.getData().getSource().get(0).getEpisodes().size()>10){
                        sourceNum = 0;
                        pages = 10;
                    }else {
                        pages = bean.getData().getSource().size()>0?bean.getData().getSource().get(0).getEpisodes().size():0;
                    }
                }else {
                    pages = bean.getData().getSource().size()>0?bean.getData().getSource().get(0).getEpisodes().size():0;
                }
                //集数
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < pages; i++) {
                    strings.add(""+(i+1));
                }
                strings.add("···");
                videoLevelAdapter.setList(strings);
                videoLevelAdapter.notifyDataSetChanged();
                Log.e("请求",page+"");

                // Checks the start episode against source 0. A page past its end falls back to 0,
                // so sourceIndex 7 with 5 episodes plays the first one. With no sources, or an
                // empty source 0, the method returns and nothing is requested.
                if (!(bean.getData().getSource().size()>0&&bean.getData().getSource().get(0).getEpisodes().size()>page)) {
                    if (bean.getData().getSource().size()>0&&bean.getData().getSource().get(0).getEpisodes().size()>0) {
                        page = 0;
                    }else {
                        return;
                    }
                }
                //调取看广告接口
                presenter.determineWhetherTheVideoCanBePlayed();
            }
        });
    }
    /**
     * True from initPlay until the listener sees STATE_READY. The handler reads it when the
     * 8-second message fires.
     */
    private boolean playError;
    @Override
    public void searchPlay(ResultBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(changeSource){
                    changeSource  =false;
                    ToastUtil.showMessage("视频源切换成功");
                }
                videoLevelAdapter.setPosition(page);
                videoLevelAdapter.notifyDataSetChanged();

                if (bean.getData() == null) {
                    ToastUtil.showMessage("资源无法播放，请更换播放源。");
                } else {
                    if (bean.getData().startsWith("http")){
                        initPlay(bean.getData());
                    }else {

                        ToastUtil.showMessage("资源无法播放，请更换播放源。");

                    }
                }
            }
        });
    }

    @Override
    public void openPlay(ResultBean bean) {
        recordsId = bean.getData();
    }

    @Override
    public void endPlay(ResultBean bean) {

    }

    /**
     * On a successful collect, the icon, any open dialog and the bean's flag all switch to
     * collected, so the next ClickCollect removes the video.
     */
    @Override
    public void addCollect(ResultBean bean) {
        super.addCollect(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                collect_img.setImageResource(R.mipmap.ic_collect_true);
                if (dialog!=null && dialog.isShowing()){
                    dialog.changeCollect(true);
                }
                videoDetailsBean.getData().setCollect(true);
            }
        });

    }

    /**
     * On a successful removal, the icon, any open dialog and the bean's flag switch back, so the
     * next ClickCollect adds the video again.
     */
    @Override
    public void deleteFavorites(ResultBean bean) {
        super.deleteFavorites(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                collect_img.setImageResource(R.mipmap.ic_collect);
                if (dialog!=null && dialog.isShowing()){
                    dialog.changeCollect(false);
                }
                videoDetailsBean.getData().setCollect(false);
            }
        });
    }

    /**
     * Acts on the permission result. When play is allowed, the current episode page is fetched.
     * Otherwise a LookAdsDialog with the bean's played value is shown, and a new one is created
     * only when none is showing, so repeated denials do not stack dialogs.
     */
    @Override
    public void determineWhetherTheVideoCanBePlayed(UserPlayPermissionBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean.getData().isBool()) {
                    Log.e("请求",videoDetailsBean.getData().getSource().get(sourceNum).getEpisodes().get(page).getUrl());
                    presenter.getHtml(videoDetailsBean.getData().getSource().get(sourceNum).getEpisodes().get(page).getUrl(), 2);
                } else {
                    if (lookAdsDialog==null){
                        lookAdsDialog = new LookAdsDialog(VideoPlayDetailsActivity.this,bean.getData().getPlayed());
                        lookAdsDialog.show();
                    }else {
                        if (!lookAdsDialog.isShowing()){
                            lookAdsDialog = new LookAdsDialog(VideoPlayDetailsActivity.this,bean.getData().getPlayed());
                            lookAdsDialog.show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Code 510 means there is no play permission, so the permission check is run again and its
     * callback decides what to show. Other codes get no handling beyond the base class.
     */
    @Override
    public void fail(int code, String msg) {
        super.fail(code, msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (code==510){//暂无播放权限
                    android.util.Log.e("请求数据2：","暂无播放权限");
                    presenter.determineWhetherTheVideoCanBePlayed();
                }
            }
        });

    }

    /**
     * Plays one stream URL. It restarts the 8-second slow-load timer and removes the old message
     * first, so only one is ever pending. It then picks a media source type, prepares the shared
     * player and binds it to the view.
     */
    private void initPlay(String url) {
        playError = true;
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1,8000);
        mainUrl = url;
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "Application"));
        BaseMediaSource videoSource;

        // Only URLs whose text ends in mp4 are played as progressive files. Anything else,
        // including an mp4 URL followed by a query string, is treated as HLS.
        if (url.endsWith("mp4")){
            //MP4
            videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        }else {
            //.m3u8
            videoSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        }

        // A loop count of 1 plays the source once, so STATE_ENDED is reached and the listener can
        // move on to the next episode.
        LoopingMediaSource loopingSource = new LoopingMediaSource(videoSource, 1);
        // 设置视频源到播放器
        player.prepare(loopingSource);
        // 开始播放
        player.setPlayWhenReady(true);
        // Removing the listener before adding it keeps a single registration, however many
        // episodes initPlay plays.
        player.removeListener(listener);
        player.addListener(listener);
        videoView.setPlayer(player);
    }
    private String mainUrl;

    /**
     * Maps player state to the loading bar and the play icon, and moves to the next episode when
     * one ends.
     */
    Player.Listener listener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            switch (playbackState) {
                case Player.STATE_READY:
                    // 播放准备就绪
                    playError = false;
                    progressBar.setVisibility(View.GONE);//Loading...隐藏
                    tipTxt.setVisibility(View.GONE);
                    //请求看视频资格
                    presenter.buyVideos(mainUrl);
                    break;
                case Player.STATE_ENDED:
                    // 播放结束
                    mainPlay.setImageResource(R.mipmap.ic_player_pause);
                    // When an episode ends, playNext starts the next one. On the last episode of
                    // the current source it does nothing and playback stops.
                    playNext();
                    break;
            }
        }
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {

            Player.Listener.super.onIsPlayingChanged(isPlaying);
            if (isPlaying){
                mainPlay.setImageResource(R.mipmap.ic_player_play);
                progressBar.setVisibility(View.GONE);//Loading...隐藏

            }else {
                mainPlay.setImageResource(R.mipmap.ic_player_pause);
                // When not playing, the bar stays up only while the player is still loading, so a
                // plain pause hides it.
                if (player.isLoading()){
                    progressBar.setVisibility(View.VISIBLE);//Loading...显示
                }else {
                    progressBar.setVisibility(View.GONE);//Loading...隐藏
                }
            }
        }
        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            Player.Listener.super.onIsLoadingChanged(isLoading);
            // Loading while already playing hides the bar, because buffering ahead does not stall
            // what is on screen.
            if (isLoading){
                //加载中
                if (player.isPlaying()){
                    progressBar.setVisibility(View.GONE);//Loading...隐藏
                }else {
                    progressBar.setVisibility(View.VISIBLE);//Loading...显示
                }

            }else {
                progressBar.setVisibility(View.GONE);
            }

        }
    };
    /**
     * After an ad is watched, the dialog closes, the reward callback is reported and the current
     * episode is fetched without a second permission check.
     */
    @Override
    public void lookAdsSuccess(String data) {
        if(lookAdsDialog.isShowing()){
            lookAdsDialog.dismiss();
        }
        presenter.incentiveCallback();
        presenter.getHtml(videoDetailsBean.getData().getSource().get(sourceNum).getEpisodes().get(page).getUrl(), 2);

    }


    /**
     * Receives picks from IntroductionDialog. source() keeps the current episode index and refuses
     * a source with page or fewer episodes; for example, page 6 on a 6-episode source shows the
     * toast. level() changes the episode within the current source.
     */
    private IntroductionDialog.TipListener tipListener = new IntroductionDialog.TipListener() {
        @Override
        public void sure() {


        }

        @Override
        public void source(int pos) {
            if (videoDetailsBean.getData().getSource().get(pos).getEpisodes().size() <= page) {
                ToastUtil.showMessage("资源无法播放，请更换播放源。");
                return;
            }
            sourceNum = pos;
            videoSourceAdapter.setPage(pos);
            videoSourceAdapter.notifyDataSetChanged();
            presenter.getHtml(videoDetailsBean.getData().getSource().get(sourceNum).getEpisodes().get(page).getUrl(), 2);
        }

        @Override
        public void level(int pos) {
            page = pos;
            videoLevelAdapter.setPosition(pos);
            videoLevelAdapter.notifyDataSetChanged();
            presenter.getHtml(videoDetailsBean.getData().getSource().get(sourceNum).getEpisodes().get(page).getUrl(), 2);
        }

        @Override
        public void close() {
            dialog.dismiss();
        }
    };

    /**
     * Pauses playback when the activity loses focus. Nothing resumes it automatically; the user
     * taps mainPlay.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * Opens a play record on each start; its id arrives later in openPlay.
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.openPlay();
    }

    /**
     * Closes the play record with the current episode index and that episode's number. It is
     * skipped until details with at least one source have loaded.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        if (videoDetailsBean != null&&videoDetailsBean.getData().getSource().size()>0) {
            presenter.endPlay(recordsId, videoDetailsBean.getData().getName(), sourceId, detail_link, videoDetailsBean.getData().getImg_url(),
                    page+"", videoDetailsBean.getData().getSource().get(sourceNum).getEpisodes().get(page).getNumber());
        }
    }


    /**
     * isFullscreen is the rotated mode from the fullScreen button, which also sets the window
     * fullscreen flag. isFullscreen2 only stretches the player, from fullScreen2. Each mode hides
     * the other mode's button while it is on.
     */
    private boolean isFullscreen = false, isFullscreen2 = false;


    /**
     * Releases the player and drops any pending slow-load message, so no toast fires after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // 释放资源
            player.release();
            player = null;
        }
        handler.removeMessages(1);
    }

    /**
     * Undoes landscape. It requests portrait, clears the window fullscreen flag, restores the
     * player area to 240 dp and shows fullScreen2 again.
     */
    private void portrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(playR.getLayoutParams());
        layoutParams.height = PixelUtils.dip2px(this, 240);
        playR.setLayoutParams(layoutParams);
        controllerTop.setPadding(0, 0, 0, 0);
        fullScreen2.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes landscape2 without touching orientation or window flags. The player area returns to
     * 240 dp and fullScreen is shown again.
     */
    private void portrait2() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(playR.getLayoutParams());
        layoutParams.height = PixelUtils.dip2px(this, 240);
        playR.setLayoutParams(layoutParams);
        controllerTop.setPadding(0, 0, 0, 0);
        fullScreen.setVisibility(View.VISIBLE);
    }

    /**
     * Rotates to landscape, sets the window fullscreen flag and stretches the player area to the
     * parent's height. fullScreen2 is hidden, so the two modes cannot be combined.
     */
    private void landscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(playR.getLayoutParams());
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        playR.setLayoutParams(layoutParams);
        controllerTop.setPadding(0, 0, 0, 0);
        fullScreen2.setVisibility(View.GONE);
    }

    /**
     * Stretches the player area to the parent's height while staying in the current orientation,
     * and hides fullScreen.
     */
    private void landscape2() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(playR.getLayoutParams());
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        playR.setLayoutParams(layoutParams);
        controllerTop.setPadding(0, 0, 0, 0);
        fullScreen.setVisibility(View.GONE);
    }

    /**
     * Picks the direction from the current flag, then flips the flag, so each tap alternates
     * landscape and portrait.
     */
    private void toggleFullscreen() {
        if (isFullscreen) {
            portrait();
        } else {
            landscape();
        }
        isFullscreen = !isFullscreen;
    }

    /**
     * Same pattern as toggleFullscreen, for the stretched mode.
     */
    private void toggleFullscreen2() {
        if (isFullscreen2) {
            portrait2();
        } else {
            landscape2();
        }
        isFullscreen2 = !isFullscreen2;
    }

    /**
     * PlaybackParameters built from speed alone keep normal pitch. The speed persists across
     * episodes because the same player is reused, and this call also resumes playback and closes
     * the panel.
     */
    private void speedPlay(float speed) {
        PlaybackParameters playbackParameters = new PlaybackParameters(speed);
        player.setPlaybackParameters(playbackParameters);
        player.play();
        speed_ll.setVisibility(View.GONE);
        videoView.setUseController(true);
    }

    /**
     * The current visibility of controllerTop decides the direction of the toggle. INVISIBLE keeps
     * the controls' space in the layout, and the lock image shows the new state.
     */
    private void controllerLock() {
        if (controllerTop.getVisibility() == View.VISIBLE) {
            controllerTop.setVisibility(View.INVISIBLE);
            controllerBottom.setVisibility(View.INVISIBLE);
            mainPlay.setVisibility(View.INVISIBLE);
            lock.setImageResource(R.mipmap.lock_true);
        } else {
            controllerTop.setVisibility(View.VISIBLE);
            controllerBottom.setVisibility(View.VISIBLE);
            mainPlay.setVisibility(View.VISIBLE);
            lock.setImageResource(R.mipmap.lock_false);
        }
    }

    /**
     * Steps back one episode in the current source, and does nothing at page 0 or before details
     * load. The strip highlight is updated later in searchPlay.
     */
    private void playLast() {
        if (videoDetailsBean==null){
            return;
        }
        if (page > 0) {
            page--;
            presenter.getHtml(videoDetailsBean.getData().getSource().get(sourceNum).getEpisodes().get(page).getUrl(), 2);
        }
    }

    /**
     * Steps forward only while page is below size - 1; with 5 episodes, page 4 stays put. It
     * assumes sourceNum is a valid index into the sources.
     */
    private void playNext() {
        if (videoDetailsBean==null){
            return;
        }
        int size = videoDetailsBean.getData().getSource().get(sourceNum).getEpisodes().size();
        if (page < size - 1) {
            page++;
            presenter.getHtml(videoDetailsBean.getData().getSource().get(sourceNum).getEpisodes().get(page).getUrl(), 2);
        }
    }

    /**
     * Same order as the back button: rotated fullscreen is left first, then stretched fullscreen,
     * and only then does the default back behaviour run.
     */
    @Override
    public void onBackPressed() {
        if (isFullscreen) {
            portrait();
            isFullscreen = !isFullscreen;
        } else {
            if (isFullscreen2) {
                portrait2();
                isFullscreen2 = !isFullscreen2;
            } else {
                super.onBackPressed();
            }
        }
    }
}

/*
 * Bottom-anchored, full-width sheet for a video's details in one of two modes. introMode shows the
 * update status text and hides the episode grid; otherwise the grid shows and the text is hidden.
 * Both modes show the line grid and the favourite toggle. Line and episode taps go to
 * TipListener.source and level, close goes to TipListener.close, and the favourite row calls
 * ClickCollect on the host activity. changeCollect lets callers redraw the favourite icon.
 */
package com.galdavex.plaqws.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.bean.VideoDetailsBean;
import com.galdavex.plaqws.ui.activity.home.VideoPlayDetailsActivity;
import com.galdavex.plaqws.ui.adapter.video.VideoLevelAdapter;
import com.galdavex.plaqws.ui.adapter.video.VideoSourceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 简介（introMode）或全部剧集，可切换线路、剧集和收藏
 */
public class IntroductionDialog extends BaseDialog {

    private Context context;
    private VideoDetailsBean videoDetailsBean;
    /**
     * sourceNum is the selected line index and page the highlighted episode index within that
     * line.
     */
    private int sourceNum, page;
    private boolean introMode;
    private TextView name, content, close;
    private ImageView collect_img;
    private LinearLayout collect_ll;
    private RecyclerView sourceRecyclerView, levelRecyclerView;

    /**
     * The constructor only stores its arguments and views are built in onCreate, so changeCollect
     * must not be called before the dialog is created, because collect_img is null until then.
     */
    public IntroductionDialog(Context context, VideoDetailsBean videoDetailsBean, int sourceNum, int page, boolean introMode) {
        super(context);
        this.context = context;
        this.videoDetailsBean = videoDetailsBean;
        this.sourceNum = sourceNum;
        this.page = page;
        this.introMode = introMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_introduction);
        // Set after setContentView so the window sits at the bottom, spans the screen width and is
        // only as tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        name = findViewById(R.id.name);
        content = findViewById(R.id.content);
        close = findViewById(R.id.close);
        collect_img = findViewById(R.id.collect_img);
        collect_ll = findViewById(R.id.collect_ll);
        sourceRecyclerView = findViewById(R.id.sourceRecyclerView);
        levelRecyclerView = findViewById(R.id.levelRecyclerView);

        VideoDetailsBean.DataBean data = videoDetailsBean.getData();
        name.setText(data.getName());
        // The content text is the info's update status; it is filled in both modes but only
        // visible in introMode.
        content.setText(data.getInfo().getUpdate_status());
        content.setVisibility(introMode ? View.VISIBLE : View.GONE);
        changeCollect(data.isCollect());

        VideoSourceAdapter videoSourceAdapter = new VideoSourceAdapter(context);
        videoSourceAdapter.setList(data.getSource());
        // Preselects the current line; the episode list below is built once from sourceNum, so a
        // line tap only reports the new index outward.
        videoSourceAdapter.setPage(sourceNum);
        videoSourceAdapter.setOnItemClickListener(new VideoSourceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (tipListener != null) {
                    tipListener.source(position);
                }
            }
        });
        // Three lines per row.
        sourceRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        sourceRecyclerView.setAdapter(videoSourceAdapter);

        List<String> strings = new ArrayList<>();
        // Episode labels come from the selected line only; sourceNum must be a valid index into
        // getSource() or get throws.
        for (VideoDetailsBean.EpisodeBean episode : data.getSource().get(sourceNum).getEpisodes()) {
            strings.add(episode.getNumber());
        }
        VideoLevelAdapter videoLevelAdapter = new VideoLevelAdapter(context);
        videoLevelAdapter.setList(strings);
        videoLevelAdapter.setPosition(page);
        videoLevelAdapter.setOnItemClickListener(new VideoLevelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Unlike the line adapter, the episode adapter does not move its own highlight, so
                // it is done here before reporting; tapping the fifth cell marks index 4 and calls
                // level(4).
                videoLevelAdapter.setPosition(position);
                videoLevelAdapter.notifyDataSetChanged();
                if (tipListener != null) {
                    tipListener.level(position);
                }
            }

            @Override
            public void more(View view, int position) {
            }
        });
        // Five episodes per row.
        levelRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        levelRecyclerView.setAdapter(videoLevelAdapter);
        // Opposite to the content text: the grid shows only outside introMode.
        levelRecyclerView.setVisibility(introMode ? View.GONE : View.VISIBLE);

        // The context is cast to VideoPlayDetailsActivity, so this dialog must be created with
        // that activity or the tap throws ClassCastException.
        collect_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((VideoPlayDetailsActivity) context).ClickCollect();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipListener != null) {
                    tipListener.close();
                }
            }
        });
    }

    public void changeCollect(boolean collect) {
        // The filled icon marks a favourite, the plain one marks none.
        collect_img.setImageResource(collect ? R.mipmap.ic_collect_true : R.mipmap.ic_collect);
    }

    /**
     * Optional; every call site checks for null, so an unset listener turns line, episode and
     * close taps into no-ops.
     */
    private TipListener tipListener;

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }

    public interface TipListener {

        public void sure();

        public void source(int pos);

        public void level(int pos);

        public void close();
    }
}

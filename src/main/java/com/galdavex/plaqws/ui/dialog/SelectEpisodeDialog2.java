/*
 * Shows an episode grid as a full-height panel on the end side of the screen. Labels are read from
 * the episodes of one source and given to a four-column adapter, with page as its position. A tap
 * dismisses the dialog and then forwards the view and position to the listener, if one is set.
 */
package com.galdavex.plaqws.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.bean.VideoDetailsBean;
import com.galdavex.plaqws.ui.adapter.video.VideoLevelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏时右侧的选集
 */
public class SelectEpisodeDialog2 extends BaseDialog {

    /**
     * sourceNum indexes the source list without a bounds check, so an out-of-range value throws in
     * onCreate.
     */
    private VideoDetailsBean videoDetailsBean;
    private int sourceNum, page;
    private RecyclerView recyclerView;

    public SelectEpisodeDialog2(Context context, VideoDetailsBean videoDetailsBean, int sourceNum, int page) {
        super(context);
        this.videoDetailsBean = videoDetailsBean;
        this.sourceNum = sourceNum;
        this.page = page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_episode2);
        // END gravity with WRAP_CONTENT width and MATCH_PARENT height docks the window to the end
        // edge and sizes it to its content.
        getWindow().setGravity(Gravity.END);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView = findViewById(R.id.recyclerView);

        List<String> strings = new ArrayList<>();
        // Labels keep list order, so the position the listener receives is also the index into
        // this source's episode list; for example, tapping the fifth label gives position 4.
        for (VideoDetailsBean.EpisodeBean episode : videoDetailsBean.getData().getSource().get(sourceNum).getEpisodes()) {
            strings.add(episode.getNumber());
        }
        VideoLevelAdapter adapter = new VideoLevelAdapter(getContext());
        adapter.setList(strings);
        adapter.setPosition(page);
        adapter.setOnItemClickListener(new VideoLevelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The dialog is dismissed before the callback runs; with no listener set, a tap
                // only closes the panel.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }

            @Override
            public void more(View view, int position) {
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

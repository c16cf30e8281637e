/*
 * A two-row RecyclerView adapter over one topic's data. Row 0 is a JZVideoPlayerStandard set up
 * with the topic's video and title, and row 1 is a TextView with the topic's content. The row type
 * depends on position alone, and both views are built in code.
 */
package com.example.zhixueproject.special;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * The body of the special topic page: its video first, then its details.
 */
public class SpecialSellRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_DETAILS = 1;

    private Context context;
    private SpecialSellBean.DataBean data;

    public SpecialSellRecyclerView(Context context, SpecialSellBean.DataBean data, RecyclerView recyclerView) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount is 2, so only positions 0 and 1 ever reach this.
        return position == 0 ? TYPE_VIDEO : TYPE_DETAILS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == TYPE_VIDEO ? new JZVideoPlayerStandard(context) : new TextView(context);
        // The video row is 600 pixels high; the detail row wraps its text.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                viewType == TYPE_VIDEO ? 600 : ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract and no extra
        // fields are needed.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            ((JZVideoPlayerStandard) holder.itemView).setUp(data.getVideo(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, data.getTitle());
        } else {
            ((TextView) holder.itemView).setText(data.getContent());
        }
    }

    @Override
    public int getItemCount() {
        // Always two rows, whatever data holds.
        return 2;
    }
}

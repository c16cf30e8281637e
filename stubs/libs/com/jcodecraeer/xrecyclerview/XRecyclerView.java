/*
 * Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), which no registry here serves: a
 * RecyclerView that calls onLoadMore when a swipe toward the end stops there and onRefresh on a
 * pull down at its top, each once until refreshComplete or loadMoreComplete.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {

    private LoadingListener loadingListener;
    private boolean loading;
    private float downY;
    private boolean towardEnd;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void refreshComplete() {
        loading = false;
    }

    public void loadMoreComplete() {
        loading = false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && towardEnd && loadingListener != null && !loading && !canScrollVertically(1)) {
            loading = true;
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            towardEnd = event.getY() < downY;
            if (loadingListener != null && !loading && !canScrollVertically(-1) && event.getY() - downY > getHeight() / 4f) {
                loading = true;
                loadingListener.onRefresh();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}

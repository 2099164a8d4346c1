package uk.co.senab.actionbarpulltorefresh.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import unnamed.PullToRefreshAttacher;
import unnamed.ViewClickCallback;

/**
 * Stand-in for ActionBar-PullToRefresh's PullToRefreshLayout (the library is not served by any
 * registry). It wraps one scrollable child in XML and hands the pull gesture and spinner on to
 * support-core-ui's SwipeRefreshLayout. Once attached, a completed pull marks the attacher as
 * refreshing and calls the callback with this layout.
 */
public class PullToRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    private PullToRefreshAttacher mAttacher;
    private ViewClickCallback mCallback;

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Joins this layout to the attacher, which then drives its spinner, and sets the callback
     * that a completed pull calls.
     */
    public void setPullToRefreshAttacher(PullToRefreshAttacher attacher, ViewClickCallback callback) {
        mAttacher = attacher;
        mCallback = callback;
        setOnRefreshListener(this);
        attacher.addLayout(this);
    }

    @Override
    public void onRefresh() {
        mAttacher.setRefreshing(true);
        mCallback.onClick(this);
    }
}

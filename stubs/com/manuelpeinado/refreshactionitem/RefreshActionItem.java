package com.manuelpeinado.refreshactionitem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import unnamed.RefreshActionItemListener;

/**
 * Stand-in for RefreshActionItem's menu action view (the library is not served by any registry).
 * It shows a refresh button (the menu item's icon) and swaps it for a spinner while progress is
 * shown; a click on the button or the view calls the listener.
 */
public class RefreshActionItem extends FrameLayout implements View.OnClickListener {

    private final ImageButton mRefreshButton;
    private final ProgressBar mProgressBar;
    private RefreshActionItemListener mListener;

    public RefreshActionItem(Context context) {
        this(context, null);
    }

    public RefreshActionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        mRefreshButton = new ImageButton(context);
        mRefreshButton.setImageResource(android.R.drawable.ic_popup_sync);
        mRefreshButton.setBackgroundColor(0);
        mRefreshButton.setOnClickListener(this);
        addView(mRefreshButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mProgressBar = new ProgressBar(context);
        mProgressBar.setIndeterminate(true);
        mProgressBar.setVisibility(View.GONE);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * The item's icon, when it has one, becomes the button image and its title the description.
     */
    public void setMenuItem(MenuItem menuItem) {
        Drawable icon = menuItem.getIcon();
        if (icon != null) {
            mRefreshButton.setImageDrawable(icon);
        }
        mRefreshButton.setContentDescription(menuItem.getTitle());
    }

    public void setProgressIndicatorType(ProgressIndicatorType type) {
        mProgressBar.setIndeterminate(type == ProgressIndicatorType.INDETERMINATE);
    }

    public void setRefreshActionListener(RefreshActionItemListener listener) {
        mListener = listener;
    }

    /**
     * true shows the spinner in place of the button; false brings the button back.
     */
    public void showProgress(boolean show) {
        mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        mRefreshButton.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            mListener.onRefreshActionItem(this);
        }
    }
}

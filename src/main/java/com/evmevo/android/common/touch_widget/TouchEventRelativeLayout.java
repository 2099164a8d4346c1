/*
 * A RelativeLayout that hands its touch handling to an optional TouchInterceptor. While one is
 * set, both the intercept decision and the layout's own touch handling come from it; otherwise the
 * RelativeLayout defaults apply. The setter keeps each listener's container reference in step with
 * whether this layout holds it.
 */
package com.evmevo.android.common.touch_widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import unnamed.TouchInterceptor;

public class TouchEventRelativeLayout extends RelativeLayout {
	private TouchInterceptor interceptListener;

	public TouchEventRelativeLayout(Context context) {
		super(context);
	}

	public TouchEventRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TouchEventRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public TouchInterceptor getInterceptTouchEventListener() {
		return interceptListener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (null != interceptListener) {
			return interceptListener.onInterceptTouch(ev);
		}

		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (null != interceptListener) {
			return interceptListener.onTouchEvent(event);
		}

		return super.onTouchEvent(event);
	}

	/**
	 * The old listener's container is cleared before the new one is pointed at this layout.
	 * Passing null removes delegation and restores default handling.
	 */
	public void setInterceptTouchEventListener(TouchInterceptor interceptTouchEventListener) {
		if (null != this.interceptListener) {
			this.interceptListener.setContainer((ViewGroup) null);
		}

		if (null != interceptTouchEventListener) {
			interceptTouchEventListener.setContainer(this);
		}

		this.interceptListener = interceptTouchEventListener;
	}
}

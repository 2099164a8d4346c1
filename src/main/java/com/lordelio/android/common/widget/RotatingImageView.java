/*
 * Image view that spins its content continuously around its own centre. Every constructor builds
 * the same endless rotation, and startRotation starts it, using the isAnimating flag so that
 * repeated calls do not restart a spin already running.
 */
package com.lordelio.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RotatingImageView extends ImageView {
    private RotateAnimation rotateAnimation;
    boolean isAnimating;

    public RotatingImageView(Context context) {
        super(context);
        initAnimation();
    }

    public RotatingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimation();
    }

    public RotatingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAnimation();
    }

    private void initAnimation() {
        // The rotation goes from 0 to 360 degrees, with the pivot at half the view's width and
        // half its height, which is its centre.
        rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Each full turn takes 600 ms. The linear interpolator keeps the speed constant, and the
        // turn restarts forever.
        rotateAnimation.setDuration(600);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        isAnimating = false;
    }

    public void startRotation() {
        // Only the first call starts the animation. Later calls see isAnimating set and do
        // nothing.
        if (!isAnimating) {
            isAnimating = true;
            startAnimation(rotateAnimation);
        }
    }

}

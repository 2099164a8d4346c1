/*
 * Lets a view be dragged vertically to dismiss it. Intercepted and direct touch events both go
 * through handleTouch, which moves the target view with the finger and fades the container
 * background by distance. On release it either reports a dismiss or animates the view and
 * background back. An optional SwipeCallback can veto dragging and is told of start, move, cancel
 * and dismiss. setContainer must be called before the first move of a drag, and setTarget supplies
 * the base color for the fade.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class SwipeBackTouchHandler implements TouchInterceptor {

    /**
     * Caps the fade ratio. The default AccelerateInterpolator returns the square of its input, so
     * 0.6 gives 0.36, and alpha never drops below (1 - 0.36) * 255 = 163.
     */
    private static final float ALPHA_LIMIT = 0.6f;
    /**
     * Finger y at ACTION_DOWN; every offset is measured from it.
     */
    protected float startY;
    protected boolean dragging = false;
    protected float threshold = 0;
    protected float fadeDistance = 0;
    protected int currentColor = 0;
    /**
     * Current drag distance, positive when dragging down; it keeps its value after release until
     * the next DOWN.
     */
    protected float offsetY;
    /**
     * Used only before Honeycomb, as the start point of the next zero-length animation.
     */
    protected float lastOffsetY;
    private SwipeCallback callback;
    private ViewGroup container;
    private AccelerateInterpolator interpolator;
    private int targetViewId;
    /**
     * The transition's two layers: the current faded color and the opaque base color it animates
     * to.
     */
    ColorDrawable[] colorDrawables;
    TransitionDrawable transition;
    int contentId;
    int baseColor;
    
    public SwipeBackTouchHandler(Context context, int targetViewId) {
        // Example: a screen height of 1920 gives a release threshold of 192 and a fade distance of
        // 384.
        this.threshold = DisplayUtils.getScreenSize(context).y / 10;
        this.fadeDistance = threshold * 2;
        this.interpolator = new AccelerateInterpolator();
        this.targetViewId = targetViewId;
        this.colorDrawables = new ColorDrawable[] {new ColorDrawable(), new ColorDrawable()};
        this.transition = new TransitionDrawable(colorDrawables);
    }

    /**
     * Ratio 0 gives alpha 255. Ratio 0.5 gives 1 - 0.25 = 0.75, which truncates to 191. Any ratio
     * from 0.6 up gives 163.
     */
    private int alphaFor(float ratio) {
        if (ratio > ALPHA_LIMIT) {
            ratio = ALPHA_LIMIT;
        }

        float alpha = 1 - interpolator.getInterpolation(ratio);
        return (int) (alpha * 255);
    }

    private int colorFor(float ratio) {
        // Puts the alpha in the top byte with zero RGB, so callers OR in a color whose own alpha
        // byte should be zero, or its bits mix with these.
        return alphaFor(ratio) << 24;
    }

    private void updateColors() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            colorDrawables[0].setColor(currentColor);
            // ORing 0xff into the top byte makes the transition's end color fully opaque, whatever
            // alpha baseColor carries.
            colorDrawables[1].setColor(baseColor | (0xff << 24));
        } else {
            // Before Jelly Bean the array slots get new drawables while the existing
            // TransitionDrawable still holds the old ones, which is why handleTouch rebuilds it on
            // that path.
            colorDrawables[0] = new ColorDrawable(currentColor);
            colorDrawables[1] = new ColorDrawable(baseColor | (0xff << 24));
        }
    }

    public void setTarget(int contentId, int baseColor) {
        this.contentId = contentId;
        this.baseColor = baseColor;
    }

    @Override
    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setCallback(SwipeCallback callback) {
        this.callback = callback;
    }

    protected boolean canDrag() {
        if (this.callback != null) {
            return callback.canDrag();
        } else {
            return true;
        }
    }

    @Override
    public boolean onInterceptTouch(MotionEvent event) {
        return handleTouch(event);
    }

    protected void notifyDragStart() {
        if (this.callback != null) {
            callback.onDragStart();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handleTouch(event);
    }

    protected void notifyDragMove() {
        if (this.callback != null) {
            callback.onDragMove();
        }
    }

    /**
     * Shared by both entry points. It returns true only while a move is more than 20 pixels from
     * the start, which claims the gesture for the container.
     */
    public boolean handleTouch(MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                if (canDrag()) {
                    dragging = true;
                    startY = event.getY();
                    this.offsetY = 0;
                    this.lastOffsetY = 0;
                    notifyDragStart();
                }
                // DOWN is never consumed, so children still receive the gesture until a move
                // passes 20 pixels.
                return false;

            case MotionEvent.ACTION_MOVE:
                // The callback can end a drag mid-gesture; once cleared, dragging restarts only on
                // the next DOWN.
                if (!canDrag()) {
                    dragging = false;
                }
                if (dragging) {
                    offsetY = event.getY() - startY;
                    // The container must be set by now and must hold the target view, or a
                    // NullPointerException follows.
                    View targetView = container.findViewById(targetViewId);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        targetView.setTranslationY(offsetY);
                    } else {
                        // Pre-Honeycomb has no translation property, so a zero-length animation
                        // from the previous offset to the new one, kept with fillAfter, stands in
                        // for it.
                        TranslateAnimation animation = new TranslateAnimation(0, 0, lastOffsetY, offsetY);
                        animation.setFillAfter(true);
                        animation.setDuration(0);
                        targetView.startAnimation(animation);
                        lastOffsetY = offsetY;
                    }
                    // Example: offsetY -192 with fadeDistance 384 gives ratio 0.5 and alpha 191
                    // (0xBF), so the background is baseColor with a top byte of 0xBF. Because of
                    // abs, upward and downward drags fade alike.
                    currentColor = baseColor | colorFor(Math.abs(offsetY / fadeDistance));
                    container.setBackgroundColor(currentColor);
                    notifyDragMove();
                    // Consume the event once the drag has moved far enough
                    if (offsetY > 20 || offsetY < -20) {
                        return true;
                    }
                }
                return false;

            case MotionEvent.ACTION_UP:
                // Cleared before the checks, so later moves without a new DOWN do nothing.
                dragging = false;
                if (canDrag()) {
                    // A release past the threshold in either direction dismisses, and the view is
                    // left where it was dragged.
                    if (Math.abs(offsetY) > threshold) {
                        notifyDismiss();
                    } else {
                        notifyCancel();
                        View targetView = container.findViewById(targetViewId);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            // The translation is zeroed first and the animation then starts at
                            // offsetY, so the view appears to slide back from the release point
                            // instead of jumping.
                            targetView.setTranslationY(0);
                        }
                        Animation anim = new TranslateAnimation(0, 0, offsetY, 0);
                        anim.setDuration(400);
                        anim.setFillAfter(true);
                        anim.setFillEnabled(true);
                        targetView.startAnimation(anim);
                        // Fills the two layers with the faded color and the opaque base before the
                        // transition restarts from the first layer.
                        updateColors();
                        // Reset transition
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            transition.resetTransition();
                        } else {
                            transition = new TransitionDrawable(colorDrawables);
                        }
                        // ViewUtils.setBackground replaces the plain color set during the drag,
                        // and the transition then fades to the opaque base over the same 400 ms as
                        // the slide-back.
                        ViewUtils.setBackground(container, transition);
                        transition.startTransition(400);
                    }

                }
                return false;
        }
        // Other actions, such as cancel or pointer actions, leave all drag state unchanged.
        return false;
    }

    protected void notifyCancel() {
        if (this.callback != null) {
            callback.onCancel();
        }
    }

    protected void notifyDismiss() {
        if (this.callback != null) {
            callback.onDismiss();
        }
    }
    
}

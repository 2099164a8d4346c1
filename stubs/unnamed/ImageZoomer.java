package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for a pinch-zoom library (not served by any registry; the app uses it only when
 * AppConfig.debugEnabled is set). While zoomable and enabled, a pinch on the image view scales
 * the image about the pinch point, between 1x and 4x of its fitted size; update() fits the image
 * again. Each change reports the image's rectangle to the listener.
 */
public class ImageZoomer implements View.OnTouchListener {

    private static final float MAX_SCALE = 4f;

    private final ImageView mImageView;
    private final ScaleGestureDetector mScaleDetector;
    private final Matrix mBaseMatrix = new Matrix();
    private float mScale = 1f;
    private float mFocusX;
    private float mFocusY;
    private boolean mZoomable;
    private boolean mEnabled = true;
    private RectCallback mListener;

    public ImageZoomer(ImageView imageView) {
        mImageView = imageView;
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        mScale = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                        mFocusX = detector.getFocusX();
                        mFocusY = detector.getFocusY();
                        applyMatrix();
                        return true;
                    }
                });
        imageView.setOnTouchListener(this);
    }

    public void setOnRectChangeListener(RectCallback listener) {
        mListener = listener;
    }

    /** Zoomable puts the view under the zoomer's matrix; not zoomable gives back a fitted image. */
    public void setZoomable(boolean zoomable) {
        mZoomable = zoomable;
        update();
    }

    /** Turns pinching on or off (a swipe turns it back on when cancelled). */
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /** Fits the current drawable into the view again, at 1x. */
    public void update() {
        if (!mZoomable) {
            mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return;
        }
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        mBaseMatrix.reset();
        Drawable d = mImageView.getDrawable();
        if (d != null && mImageView.getWidth() > 0 && mImageView.getHeight() > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, mImageView.getWidth(), mImageView.getHeight()), Matrix.ScaleToFit.CENTER);
        }
        mScale = 1f;
        applyMatrix();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!mZoomable || !mEnabled) {
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        // Only multi-touch is kept; single taps and drags go on to the view's other handlers.
        return event.getPointerCount() > 1;
    }

    private void applyMatrix() {
        Matrix m = new Matrix(mBaseMatrix);
        m.postScale(mScale, mScale, mFocusX, mFocusY);
        mImageView.setImageMatrix(m);
        Drawable d = mImageView.getDrawable();
        if (mListener != null && d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            m.mapRect(rect);
            mListener.onRect(rect);
        }
    }
}

package com.lordelio.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that takes its full width and the height that keeps the image's aspect ratio, as set
 * by setDimen.
 */
public class FitWidthImageView extends ImageView {
    private int imageWidth;
    private int imageHeight;

    public FitWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDimen(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until setDimen gives a width, it measures as a plain ImageView.
        if (imageWidth <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Example: a 600 x 400 image in a 1080 px wide view is 720 px tall.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width * imageHeight / imageWidth);
    }

}

package unnamed;

import android.graphics.RectF;

/**
 * Stand-in for the pinch-zoom library's listener (not served by any registry): told the rectangle
 * the image takes on screen after each zoom change.
 */
public interface RectCallback {
    void onRect(RectF newImageRect);
}

package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Display measurements.
 */
public class DisplayUtils {

    /**
     * Width and height of the default display in pixels.
     */
    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size;
    }
}

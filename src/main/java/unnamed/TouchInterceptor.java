/*
 * Describes a touch handler that is given its container through setContainer and is then fed the
 * container's intercepted and direct touch events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ViewGroup;

public interface TouchInterceptor {
    public void setContainer(ViewGroup view);
    public boolean onInterceptTouch(MotionEvent event);
    public boolean onTouchEvent(MotionEvent event);

}

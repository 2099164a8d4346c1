/*
 * Forwards gestures detected on a post image to the adapter, which acts on the view that
 * PostTouchListener last stored.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PostGestureListener extends GestureDetector.SimpleOnGestureListener  {

    final PostListAdapter adapter;

    PostGestureListener(PostListAdapter a){
        super();
        adapter = a;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        adapter.handleDoubleTap();
        // Returning true marks double taps and confirmed single taps as consumed.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        adapter.handleLongPress();
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        adapter.handleSingleTap();
        return true;
    }

}

/*
 * Records the touched image view on the adapter, then feeds the event to the adapter's gesture
 * detector, whose callbacks act on that view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class PostTouchListener implements View.OnTouchListener {

    final PostListAdapter adapter;
    
    PostTouchListener(PostListAdapter a){
        adapter = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Set first so that any callback triggered by this event sees the current view.
        adapter.touchedView = v;
        return adapter.gestureDetector.onTouchEvent(event);
    }
    
}

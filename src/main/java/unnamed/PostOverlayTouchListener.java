/*
 * Sends every touch on the overlay view to the fragment's gesture detector and reports the touch
 * as consumed only when that detector handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.evmevo.android.wrapper.ui.fragment.PostOverlayFragment;

public class PostOverlayTouchListener implements View.OnTouchListener {
    
    final PostOverlayFragment fragment;
    
    public PostOverlayTouchListener(PostOverlayFragment f){
        fragment = f;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return PostOverlayFragment.getGestureDetector(fragment).onTouchEvent(event);
    }
    
}

/*
 * Maps gestures on the post overlay to post actions on the given fragment: a double tap likes the
 * post and a long press shares it.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.evmevo.android.wrapper.ui.fragment.PostOverlayFragment;

public class PostOverlayGestureListener extends GestureDetector.SimpleOnGestureListener {

  final PostOverlayFragment fragment;
  
  public PostOverlayGestureListener(PostOverlayFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public boolean onDoubleTap(MotionEvent event) {
    PostOverlayFragment.postLike(fragment);
    // Returning true marks the double tap as handled.
    return true;
  }

  @Override
  public void onLongPress(MotionEvent e) {
    PostOverlayFragment.postShare(fragment);
  }
}

package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Fades an effect with the panel. When autoScroll is on, it moves to openedPage or closedPage once
 * the panel settles. effect must be set before any callback.
 */
public class PanelSlideListener implements PanelCallback {
  
  private static AnimationImpl animator;
  
  static {
    // Chosen once per class load from the running SDK level.
    int version = Build.VERSION.SDK_INT;
    if(version >= Build.VERSION_CODES.HONEYCOMB) {
      animator = new AnimationImplHoneycomb();
    } else {
      animator = new AnimationImplBase();
    }
  }
  
  private AlphaEffect effect;
  private int openedPage;
  private int closedPage;
  private Object state;
  private Activity activity;
  private boolean autoScroll;
  
  private PanelAnimator impl;
  
  @Override
  public void onPanelStateChanged(int newState) {
    
  }
  @Override
  public void onPanelExpanded(View panel) {
    effect.setAlpha(1);
    if(autoScroll) {
      animateTo(openedPage);
    }
  }
  
  @Override
  public void onPanelSlide(View panel, float slideOffset) {
    float alpha = effect.getAlpha();
    float sliderAlpha;
    // The upper half can only raise alpha and the lower half can only lower it. Offset 0.75 gives
    // at least 0.5, offset 0.25 gives at most 0.5, and offset 0.5 leaves alpha unchanged.
    if(slideOffset > 0.5f) {
      sliderAlpha = Math.max(alpha, Math.max(0, slideOffset - 0.5f) * 2);
    } else {
      sliderAlpha = Math.min(alpha, slideOffset * 2);
    }
    effect.setAlpha(sliderAlpha);
    
  }
  
  void animateTo(int position) {
    // impl takes precedence. Otherwise the state returned by the static animator is kept for its
    // next call.
    if(impl != null) {
      impl.animateTo(position);
    } else {
      state = animator.start(state, activity, position);
    }
  }
  
  @Override
  public void onPanelCollapsed(View panel) {
    effect.setAlpha(0);
    if(autoScroll) {
      animateTo(closedPage);
    }
  }
}

/*
 * Answers swipe callbacks for the post overlay. Dragging is always allowed, and a dismiss finishes
 * the hosting activity. A cancel re-enables the image zoomer only when debug mode is on, and drag
 * start and drag move do nothing.
 */
package unnamed;

import com.evmevo.android.wrapper.ui.fragment.PostOverlayFragment;

public class PostOverlayCallbacks implements SwipeCallback {
    
    final PostOverlayFragment fragment;
    
    public PostOverlayCallbacks(PostOverlayFragment f){
        fragment = f;
    }

    @Override
    public boolean canDrag() {
        return true;
    }

    @Override
    public void onDragStart() {
        
    }

    @Override
    public void onDragMove() {
        
    }

    @Override
    public void onCancel() {
        if(AppConfig.getInstance().debugEnabled){
            PostOverlayFragment.getImageZoomer(fragment).setEnabled(true);
        }
    }

    @Override
    public void onDismiss() {
        fragment.getActivity().finish();
    }

}

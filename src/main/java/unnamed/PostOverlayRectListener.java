/*
 * Accepts image rectangle updates for the overlay fragment and takes no action on them.
 */
package unnamed;

import android.graphics.RectF;

import com.evmevo.android.wrapper.ui.fragment.PostOverlayFragment;

public class PostOverlayRectListener implements RectCallback {
    
    final PostOverlayFragment fragment;
    
    public PostOverlayRectListener(PostOverlayFragment f){
        fragment = f;
    }

    @Override
    public void onRect(RectF newImageRect) {
        
    }

}

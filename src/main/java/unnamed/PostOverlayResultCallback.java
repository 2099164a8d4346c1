/*
 * Runs when a refetch started by PostOverlayHandler answers, showing the image of that handler's
 * fragment and ignoring the intent.
 */
package unnamed;

import android.content.Intent;

import com.evmevo.android.wrapper.ui.fragment.PostOverlayFragment;

class PostOverlayResultCallback extends IntentCallback {
    
    final PostOverlayHandler handler;

    PostOverlayResultCallback(PostOverlayHandler h) {
        super();
        handler = h;
    }
    
    @Override
    public void onBroadcast(Intent i) {
        PostOverlayFragment.showImage(handler.fragment);
    }
    
}

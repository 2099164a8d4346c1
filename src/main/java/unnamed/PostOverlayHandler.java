/*
 * Handles messages for the overlay: what 1 refetches the overlay's post using the fragment's feed
 * and post id, and the answer then shows the image; any other message shows the image at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.evmevo.android.wrapper.ui.fragment.PostOverlayFragment;

public class PostOverlayHandler extends Handler {
    
    final PostOverlayFragment fragment;

    public PostOverlayHandler(PostOverlayFragment f) {
        super();
        fragment = f;
    }

    @Override
    public void handleMessage(Message message) {

        if(message.what == 1){
            //reload data
            fragment.getFetcher().sendPostRequest(fragment.feed, fragment.postId, new PostOverlayResultCallback(this));
            
        }else{
            PostOverlayFragment.showImage(fragment);
        }
    }
    
}

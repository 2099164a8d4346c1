/*
 * Reacts to a broadcast by asking the post list fragment to handle a changed list; the intent's
 * contents are not read.
 */
package unnamed;

import android.content.Intent;

import com.evmevo.android.wrapper.ui.fragment.PostListBaseFragment;

public class PostListResultCallback extends IntentCallback {
    
    final PostListBaseFragment fragment;
    
    public PostListResultCallback(PostListBaseFragment f){
        super();
        fragment = f;
    }

    @Override
    public void onBroadcast(Intent intent) {
        fragment.notifyListChanged();
    }
    
}

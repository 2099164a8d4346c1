/*
 * Reloads the post list fragment on every click it receives, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.wrapper.ui.fragment.PostListBaseFragment;

public class PostListActionListener implements ViewClickCallback {

    final PostListBaseFragment fragment;
    
    public PostListActionListener(PostListBaseFragment f){
        fragment = f;
    }
    
    @Override
    public void onClick(View v) {
        fragment.reload();
    }

}

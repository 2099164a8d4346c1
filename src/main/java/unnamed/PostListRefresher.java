/*
 * Redraws the fragment's post list when run, by calling notifyDataSetChanged on the adapter it
 * gets from the fragment.
 */
package unnamed;

import com.evmevo.android.wrapper.ui.fragment.PostListBaseFragment;

public class PostListRefresher implements Runnable {
    
    final PostListBaseFragment fragment;
    
    public PostListRefresher(PostListBaseFragment f){
        fragment = f;
    }

    @Override
    public void run() {
        PostListAdapter adapter = PostListBaseFragment.getAdapter(fragment);
        adapter.notifyDataSetChanged();
    }

}

/*
 * Passes each scroll report to the fragment, then trims the adapter's record of faded-in positions
 * to the rows now visible. As a result, a row that is scrolled out of view and back fades in
 * again.
 */
package unnamed;

import android.widget.AbsListView;

import com.evmevo.android.wrapper.ui.fragment.PostListBaseFragment;

public class PostListScrollListener implements AbsListView.OnScrollListener {
    
    final PostListBaseFragment fragment;
    
    public  PostListScrollListener(PostListBaseFragment f){
        fragment = f;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        
        fragment.onListScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        
        PostListAdapter adapter = PostListBaseFragment.getAdapter(fragment);
        adapter.trimAnimatedPositions(firstVisibleItem, visibleItemCount);
    
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        
    }

}

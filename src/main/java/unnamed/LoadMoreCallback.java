package unnamed;

import android.content.Intent;

import com.evmevo.android.wrapper.db.PostListItem;
import com.evmevo.android.wrapper.otto.postlist.FinishLoadMoreEvent;

class LoadMoreCallback extends IntentCallback {

    final PostListManager manager;

    LoadMoreCallback(PostListManager manager) {
        this.manager = manager;
    }

    /**
     * Rereads posts from the database once the fetch broadcast arrives, whether or not it
     * succeeded.
     */
    @Override
    public void onBroadcast(Intent intent) {
        boolean desc = false;
        boolean checkAscending = true;
        if (this.manager.ascending) {
            desc = false;
        } else {
            desc = true;
        }
        boolean fighted = !this.manager.ascending;
        String last = this.manager.getLastKey();
        intent.getBooleanExtra("success", false);
        PostListItem[] results = null;
        // An empty list reads the whole stored list; otherwise only the posts after the last
        // loaded key are read.
        if (last == null) {
            results = PostRepository.getInstance().queryAllPostListItems(this.manager.sortOrder, desc, 0);
        } else {
            results = PostRepository.getInstance().queryPostListItems(this.manager.sortOrder, last, desc, fighted, 0);
        }
        if (this.manager.ascending) {
            checkAscending = false;
        }
        // Ascending lists skip the duplicate check. The added count goes out on the feed's bus.
        BusRegistry.getBus(this.manager.feed).post(new FinishLoadMoreEvent(this.manager.addNewItems(results, checkAscending)));
    }
}

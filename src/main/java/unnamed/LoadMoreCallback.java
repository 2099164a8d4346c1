/*
 * After a load-more request completes, reads the manager's posts back from the database, appends
 * them to the list and reports how many were added.
 */
package unnamed;

import android.content.Intent;

import com.evmevo.android.wrapper.db.PostListItem;
import com.evmevo.android.wrapper.otto.postlist.FinishLoadMoreEvent;

class LoadMoreCallback extends IntentCallback {

    final PostListManager manager;

    LoadMoreCallback(PostListManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBroadcast(Intent intent) {
        // Non-ascending lists query by timestamp in descending order, and ascending lists use
        // neither flag. With no items loaded yet, everything stored for the target feed is read;
        // otherwise only the items relative to the last loaded post ID are read.
        boolean useTimestamp = !this.manager.ascending;
        boolean descending = !this.manager.ascending;
        String last = this.manager.getLastKey();
        PostListItem[] results = null;
        if (last == null) {
            results = PostRepository.getInstance().queryAllPostListItems(this.manager.targetFeed, useTimestamp, 0);
        } else {
            results = PostRepository.getInstance().queryPostListItems(this.manager.targetFeed, last, useTimestamp, descending, 0);
        }
        // Ascending lists skip the duplicate check. The added count goes out on the scope's bus.
        boolean skipIfExists = !this.manager.ascending;
        BusRegistry.getBus(this.manager.scope).post(new FinishLoadMoreEvent(this.manager.addNewItems(results, skipIfExists)));
    }
}

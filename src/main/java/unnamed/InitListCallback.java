/*
 * Runs when a clear request completes: it rebuilds the manager's list from the database, then
 * posts FinishInitListEvent on the manager's scope bus.
 */
package unnamed;

import android.content.Intent;

import com.evmevo.android.wrapper.otto.postlist.FinishInitListEvent;

class InitListCallback extends IntentCallback {

    final PostListManager manager;

    InitListCallback(PostListManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBroadcast(Intent intent) {
        this.manager.reloadFromDb();
        BusRegistry.getBus(this.manager.scope).post(new FinishInitListEvent());
    }
}

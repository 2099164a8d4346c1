/*
 * Routes a task's callback broadcast to the IntentCallback that the owning PostFetcher holds under
 * the intent's callback key; a null intent or an unknown key is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CallbackReceiver extends BroadcastReceiver {

    final PostFetcher owner;

    CallbackReceiver(PostFetcher owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            int key = intent.getIntExtra(Task.CALLBACK_KEY, -1);
            if (owner.pendingTasks.containsKey(key)) {
                ((IntentCallback) owner.pendingTasks.get(key)).onBroadcast(intent);
            }
        }
    }
}

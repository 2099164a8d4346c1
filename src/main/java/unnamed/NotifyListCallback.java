/*
 * Broadcast callback that, whatever the intent holds, asks the post overlay activity to refresh
 * its list through notifyList.
 */
package unnamed;

import android.content.Intent;

import com.evmevo.android.wrapper.ui.PostOverlayActivity;

public class NotifyListCallback extends IntentCallback {

    final PostOverlayActivity activity;

    public NotifyListCallback(PostOverlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBroadcast(Intent intent) {
        this.activity.notifyList();
    }
}

/*
 * Runnable that, when run, tells the overlay activity's adapter that its data has changed.
 */
package unnamed;

import com.evmevo.android.wrapper.ui.PostOverlayActivity;

public class RefreshAdapterTask implements Runnable {

    final PostOverlayActivity activity;

    public RefreshAdapterTask(PostOverlayActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.mAdapter.notifyDataSetChanged();
    }
}

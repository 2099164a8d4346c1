package unnamed;

import android.view.View;

/**
 * Stand-in for ActionBar-PullToRefresh's refresh callback (the library is not served by any
 * registry): called with the pulled layout when a pull completes.
 */
public interface ViewClickCallback {
    void onClick(View view);
}

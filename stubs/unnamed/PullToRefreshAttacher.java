package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

/**
 * Stand-in for ActionBar-PullToRefresh's attacher (the library is not served by any registry).
 * It keeps the layouts attached to it and drives their spinners: one refreshing state for all of
 * them, applied to each layout as it is added. A removed layout stops spinning and can no longer
 * be pulled.
 */
public class PullToRefreshAttacher {

    private final HeaderOptions mHeaderOptions;
    private final List<PullToRefreshLayout> mLayouts = new ArrayList<PullToRefreshLayout>();
    private boolean mRefreshing;

    private PullToRefreshAttacher(HeaderOptions headerOptions) {
        mHeaderOptions = headerOptions != null ? headerOptions : new HeaderOptions();
    }

    public static PullToRefreshAttacher create(Activity activity, AttacherOptions options) {
        return new PullToRefreshAttacher(options != null ? options.headerOptions : null);
    }

    /**
     * Called by PullToRefreshLayout.setPullToRefreshAttacher. Adding a layout twice keeps one entry.
     */
    public void addLayout(PullToRefreshLayout layout) {
        if (!mLayouts.contains(layout)) {
            mLayouts.add(layout);
        }
        layout.setEnabled(mHeaderOptions.isEnabled());
        if (mHeaderOptions.hasColor()) {
            layout.setColorSchemeColors(mHeaderOptions.getColor());
        }
        layout.setRefreshing(mRefreshing);
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        for (PullToRefreshLayout layout : mLayouts) {
            layout.setRefreshing(refreshing);
        }
    }

    public void setRefreshComplete() {
        setRefreshing(false);
    }

    public void removeView(View view) {
        if (mLayouts.remove(view)) {
            PullToRefreshLayout layout = (PullToRefreshLayout) view;
            layout.setRefreshing(false);
            layout.setEnabled(false);
        }
    }
}

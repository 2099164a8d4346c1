package unnamed;

import android.support.v4.view.ViewPager;

/**
 * Marker type: every page indicator listens for a ViewPager's page changes.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
}

/*
 * On each page selection, announces the new position on the global bus, turns the shuffle menu
 * item on or off and rebuilds the options menu. The scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.evmevo.android.wrapper.otto.ActivePageChangeEvent;
import com.evmevo.android.wrapper.ui.MainActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    public PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        BusRegistry.getGlobalBus().post(new ActivePageChangeEvent(position));
        // Page 0 is the liked page in FeedPagerAdapter, so only other pages show the shuffle
        // item.
        this.activity.mMenuController.setShuffleEnabled(position != 0);
        // Invalidating the menu makes it be recreated, which is how the new shuffle state becomes
        // visible.
        this.activity.supportInvalidateOptionsMenu();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

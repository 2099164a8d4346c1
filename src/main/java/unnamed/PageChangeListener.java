package unnamed;

import com.evmevo.android.wrapper.otto.ActivePageChangeEvent;
import com.evmevo.android.wrapper.ui.MainActivity;

public class PageChangeListener implements gh {

    final MainActivity activity;

    public PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
        EventBus.getGlobalBus().post(new ActivePageChangeEvent(position));
        // Page 0 is the liked page in FeedPagerAdapter, so only other pages mark the feed menu
        // active.
        this.activity.mMenuController.setFeedPageActive(position != 0);
        // Rebuilds the options menu so the new page state shows.
        this.activity.supportInvalidateOptionsMenu();
    }

    @Override
    public void a(int i, float v, int i2) {

    }

    @Override
    public void b(int i) {

    }
}

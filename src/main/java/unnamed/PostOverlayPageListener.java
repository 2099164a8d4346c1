/*
 * When a page is selected, asks for more posts once the user is near the end of the list, then
 * tells the activity which page is now current.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.evmevo.android.wrapper.ui.PostOverlayActivity;

public class PostOverlayPageListener implements ViewPager.OnPageChangeListener {

    final PostOverlayActivity activity;

    public PostOverlayPageListener(PostOverlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Example: with 10 posts, selecting position 7 or later triggers a load, since 7 + 4 = 11
        // is greater than 10.
        if (position + 4 > this.activity.getList().size()) {
            this.activity.mPostListController.loadAfterLast();
        }
        this.activity.onCurrentPageChanged(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

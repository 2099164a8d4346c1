/*
 * Supplies the main screen's pages. Position 0 is the liked-posts list for the activity's feed.
 * Every later position is a feed list taken from feedNames at position minus one. Config decides
 * whether feedNames holds two fixed feeds or only the configured display name, and whether those
 * names or one generic string become the page titles. The page count is always one more than the
 * number of feed names.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evmevo.android.wrapper.ui.MainActivity;
import com.evmevo.android.wrapper.ui.fragment.LikedPostListBaseFragment;
import com.evmevo.android.wrapper.ui.fragment.PostListBaseFragment;

public class FeedPagerAdapter extends FragmentPagerAdapter {

    final MainActivity activity;
    boolean hasFixedFeeds;
    boolean useFeedTitles;
    String[] feedNames = null;

    public FeedPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.hasFixedFeeds = AppConfig.getInstance().showAllFeeds;
        this.useFeedTitles = AppConfig.getInstance().useFeedAsTitle;
        this.activity = activity;
        if (hasFixedFeeds) {
            this.feedNames = new String[]{"8factapp", "8crap"};
        } else {
            this.feedNames = new String[]{AppConfig.getInstance().displayName};
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return LikedPostListBaseFragment.newInstance(position, this.activity.getFeed());
        }
        // Example: with the two fixed feeds, position 2 passes feedNames[1] as both the feed and
        // the target feed.
        return PostListBaseFragment.newInstance(position, this.feedNames[position - 1], this.feedNames[position - 1]);
    }

    @Override
    public int getCount() {
        return 1 + this.feedNames.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return this.activity.getResources().getString(StringResources.page_title_liked);
        } else {
            if (this.useFeedTitles) {
                return this.feedNames[position - 1];
            }
            return this.activity.getResources().getString(StringResources.page_title_feed);
        }
    }
}

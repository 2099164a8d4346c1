package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evmevo.android.wrapper.ui.fragment.PostOverlayFragment;

import java.util.List;

public class PostOverlayPagerAdapter extends FragmentStatePagerAdapter {

    private List posts;
    private String scope;

    public PostOverlayPagerAdapter(FragmentManager fm, List posts, String scope) {
        super(fm);
        this.posts = posts;
        this.scope = scope;
    }

    /**
     * Each page gets the post's own feed, its ID and the adapter's scope. Positions must be within
     * posts.
     */
    public Fragment getItem(int position) {
        PostItemModel post = (PostItemModel) this.posts.get(position);
        return PostOverlayFragment.newInstance(post.feed, post.getPostId(), this.scope);
    }

    public int getCount() {
        return this.posts.size();
    }
}

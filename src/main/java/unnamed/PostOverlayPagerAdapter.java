package unnamed;

import android.support.v4.app.Fragment;

import com.evmevo.android.wrapper.ui.fragment.PostOverlayFragment;

import java.util.List;

public class PostOverlayPagerAdapter extends ag {

    private List posts;
    private String feed;

    public PostOverlayPagerAdapter(x fm, List posts, String feed) {
        super(fm);
        this.posts = posts;
        this.feed = feed;
    }

    /**
     * Each page gets the post's own feed, its ID and the adapter's feed. Positions must be within
     * posts.
     */
    public Fragment a(int position) {
        PostRef post = (PostRef) this.posts.get(position);
        return PostOverlayFragment.newInstance(post.feed, post.getPostId(), this.feed);
    }

    public int b() {
        return this.posts.size();
    }
}

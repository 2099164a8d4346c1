/*
 * Shows the posts of one feed as full-screen pages in a ViewPager, opened on the post named by the
 * intent. onCreate reads the intent extras, takes the feed's PostListManager from ObjectCache and
 * fills the pager through initPostList. onStart and onStop attach and detach the toolbar, the page
 * listener and the scope-bus subscription, and onResume and onPause do the same for the list
 * manager. When a load-more finishes, onFinishLoadMore refreshes the adapter and requests the new
 * tail items. onCurrentPageChanged rebinds the toolbar and reports the post key on the parent
 * scope's bus.
 */
package com.evmevo.android.wrapper.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.evmevo.android.wrapper.otto.OverlayNavigateEvent;
import com.evmevo.android.wrapper.otto.postlist.FinishLoadMoreEvent;

import java.util.List;

import unnamed.AnimResources;
import unnamed.BusRegistry;
import unnamed.EventBus;
import unnamed.IdResources;
import unnamed.LayoutIds;
import unnamed.NotifyListCallback;
import unnamed.ObjectCache;
import unnamed.PostItemModel;
import unnamed.PostListManager;
import unnamed.PostOverlayController;
import unnamed.PostOverlayPageListener;
import unnamed.PostOverlayPagerAdapter;
import unnamed.PostRepository;
import unnamed.RefreshAdapterTask;
import unnamed.Subscribe;
import unnamed.ViewUtils;

public class PostOverlayActivity extends BaseActivity {
    private static final String TAG = PostOverlayActivity.class.getSimpleName();

    String mFeed;
    /**
     * Key for the shared PostListManager and the repository list; onCreate sets it to mFeed when
     * the intent has no "target_feed".
     */
    String mTargetFeed;
    String mScope;
    String mParentScope;
    String mPostId;
    boolean mRandom;

    PostOverlayController mToolbarController;
    /**
     * Set in onStart() and nulled in onStop(); the scope-bus subscription spans the same calls, so
     * onFinishLoadMore sees it set.
     */
    ViewPager mPager;
    public PostOverlayPagerAdapter mAdapter;
    public PostListManager mPostListController;

    ViewPager.OnPageChangeListener mPageChangeListener = new PostOverlayPageListener(this);

    /**
     * Tries the database first and falls back to loadAfterLast() only if the list is still empty,
     * showing the progress view while that runs. In both cases the pager adapter is built on the
     * manager's current items.
     */
    private void initPostList() {
        if (mPostListController.getCount() == 0) {
            mPostListController.reloadFromDb();
        }

        if (mPostListController.getCount() == 0) {
            mPostListController.loadAfterLast();

            findViewById(IdResources.progress).setVisibility(View.VISIBLE);
        } else {
            ViewUtils.hideLoading(findViewById(IdResources.layout), null);
        }

        mAdapter = new PostOverlayPagerAdapter(getSupportFragmentManager(), mPostListController.getItems(), mScope);

        ViewPager pager = (ViewPager) findViewById(IdResources.pager);
        if (pager != null) {
            pager.setAdapter(mAdapter);

            // Move to selected post if any
            int index = mPostListController.indexOfKey(mPostId);
            // indexOfKey gives a negative value when the post is not in the list; the pager then
            // stays on page 0 and bindPost is skipped here.
            if (index >= 0) {
                pager.setCurrentItem(index);
                mToolbarController.bindPost(mPostListController.getItem(index), mFeed);
            }
        }
    }

    private void triggerDownloadImage(String aPostId) {
        getTaskQueueController().sendPostRequest(mFeed, aPostId, new NotifyListCallback(this));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, AnimResources.fade_out);
    }

    public List getList() {
        return mPostListController.getItems();
    }

    public void notifyList() {
        runOnUiThread(new RefreshAdapterTask(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_nav_post_overlay);

        mPostId = getIntent().getStringExtra("post_id");
        mFeed = getIntent().getStringExtra("feed");
        mTargetFeed = getIntent().getStringExtra("target_feed");
        mScope = getIntent().getStringExtra("scope");
        mRandom = getIntent().getBooleanExtra("random", false);
        mParentScope = getIntent().getStringExtra("parent_scope");

        if (mTargetFeed == null) {
            mTargetFeed = mFeed;
        }

        mToolbarController = new PostOverlayController(mScope);

        PostListManager controller = ObjectCache.getInstance().getOrCreate(
                getApplicationContext(),
                mTargetFeed
        );

        mPostListController = controller;
        mPostListController.setFeedParams(mFeed, mTargetFeed).setScope(mScope);
        mPostListController.setAscending(mRandom);
        // Clears both the in-memory items and the repository list for the target feed before
        // initPostList(), so its first count check sees an empty list.
        if (mRandom) {
            mPostListController.clearItems();
            PostRepository.getInstance().clearList(mTargetFeed);
        }

        overridePendingTransition(AnimResources.fade_in, 0);

        // Initialize post list
        initPostList();
    }

    /**
     * Takes the pager position of the selected page. The toolbar is rebound to that post, and its
     * key is posted as OverlayNavigateEvent on the parent scope's bus, where
     * PostListBaseFragment.onOverlayNavigate selects the same key in its list.
     */
    public void onCurrentPageChanged(int pos) {
        mToolbarController.bindPost(mPostListController.getItem(pos), mFeed);

        // Notify navigation change
        EventBus bus = BusRegistry.getBus(mParentScope);
        bus.post(new OverlayNavigateEvent(mPostListController.getItemKey(pos)));
    }

    @Override
    protected void onDestroy() {
        mToolbarController = null;

        mPostListController = null;

        ViewPager pager = (ViewPager) findViewById(IdResources.pager);
        pager.setAdapter(null);

        mAdapter = null;
        super.onDestroy();
    }

    /**
     * Delivered on the mScope bus. After refreshing the adapter it requests the last event.count
     * items, walking back from the end: with 10 items and a count of 3 it requests indices 9, 8
     * and 7, and the index >= 0 check stops it at index 0 when the count exceeds the list size.
     * The toolbar is then rebound to the current page.
     */
    @Subscribe
    public void onFinishLoadMore(FinishLoadMoreEvent event) {
        int downloadCount = event.count;

        notifyList();

        ViewUtils.hideLoading(findViewById(IdResources.layout), null);

        // Trigger download image
        int index = getList().size() - 1;
        int end = index - downloadCount;
        while (index > end && index >= 0) {
            PostItemModel post = (PostItemModel) getList().get(index);
            triggerDownloadImage(post.getPostId());

            index--;
        }

        mToolbarController.bindPost(mPostListController.getItem(mPager.getCurrentItem()), mFeed);
    }

    @Override
    public void onPause() {
        super.onPause();

        mPostListController.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();

        getSupportActionBar().hide();

        mPostListController.register();
    }

    @Override
    public void onStart() {
        super.onStart();

        mToolbarController.bindView(findViewById(IdResources.toolbar));
        mToolbarController.register();

        mPager = (ViewPager) findViewById(IdResources.pager);

        BusRegistry.getBus(mScope).register(this);
        mPager.setOnPageChangeListener(mPageChangeListener);
    }

    @Override
    public void onStop() {
        super.onStop();

        mToolbarController.unregister();
        mToolbarController.bindView(null);
        mPager.setOnPageChangeListener(null);
        mPager = null;

        BusRegistry.postToBus(mScope, this);
    }

    @Override
    protected boolean shouldApplyTheme() {
        return false;
    }

    /**
     * Shows the mode and the 1-based position over the count, for example "Shuffle mode: 3/10"
     * when pager item 2 of 10 is current. It shows the loading text while the list is empty and
     * hides the label when mPager is null, that is outside onStart()/onStop().
     */
    private void initDebugLayer() {
        TextView debugger = (TextView) findViewById(IdResources.debugLayer);

        String label;
        if (mRandom) {
            label = "Shuffle mode";
        } else {
            label = "List mode";
        }

        if (mPager != null) {
            int position = mPager.getCurrentItem() + 1;
            int total = mPostListController.getCount();
            if (total > 0) {
                debugger.setText(String.format("%s: %d/%d", label, position, total));
            } else {
                debugger.setText(label + " loading...");
            }

            debugger.setVisibility(View.VISIBLE);
        } else {
            debugger.setVisibility(View.GONE);
        }
    }
}

/*
 * A pager page that lists one feed's posts from a shared PostListManager and loads more as the
 * user nears the end. onCreate takes the manager from ObjectCache by target feed, builds the
 * PostListAdapter and fills it from the database before asking for newer posts. onCreateView wraps
 * the adapter in a LoadingAdapter with a loading footer. The page activates when an
 * ActivePageChangeEvent carries its pager position; activate() then attaches the event subscriber,
 * takes volume-key handling and, if refreshable, pull-to-refresh. Bus events for finished loads,
 * refresh, go-to-top and overlay navigation keep the list and its images in step.
 */
package com.evmevo.android.wrapper.ui.fragment;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.evmevo.android.wrapper.otto.ActivePageChangeEvent;
import com.evmevo.android.wrapper.otto.FinishLoadingEvent;
import com.evmevo.android.wrapper.otto.GoListTopEvent;
import com.evmevo.android.wrapper.otto.OverlayNavigateEvent;
import com.evmevo.android.wrapper.otto.PostRefreshEvent;
import com.evmevo.android.wrapper.otto.RefreshabilityChangeEvent;
import com.evmevo.android.wrapper.otto.StartLoadingEvent;
import com.evmevo.android.wrapper.otto.postlist.FinishInitListEvent;
import com.evmevo.android.wrapper.otto.postlist.FinishLoadMoreEvent;
import com.evmevo.android.wrapper.ui.MainActivity;

import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

import unnamed.Logger;
import unnamed.BusRegistry;
import unnamed.EventBus;
import unnamed.IdResources;
import unnamed.LayoutIds;
import unnamed.KeyEventListener;
import unnamed.ObjectCache;
import unnamed.PostEventSubscriber;
import unnamed.PostItemModel;
import unnamed.PostListActionListener;
import unnamed.PostListManager;
import unnamed.PostListRefresher;
import unnamed.PostListResultCallback;
import unnamed.PostListScrollListener;
import unnamed.PostRepository;
import unnamed.PostListAdapter;
import unnamed.LoadingAdapter;
import unnamed.Subscribe;
import unnamed.PostFetcher;

public class PostListBaseFragment extends BaseFragment implements KeyEventListener {

    private String feed;
    private String targetFeed;
    private int pagerPosition;
    /**
     * Pages loaded so far: it starts at 1 for the initial load in onCreate() and goes up for each
     * load-more that brought items. Each value is sent to Logger.logPageLoadCount.
     */
    private int loadCount = 0;
    /**
     * Time in milliseconds of the last scroll-triggered load; it starts at 0, so the first
     * qualifying scroll always loads.
     */
    private long lastLoadTime;
    private String lastLoadedId = "";
    /**
     * Last key seen at the previous FinishLoadMoreEvent; an empty load keeps the footer shown only
     * when the last key is unchanged since then.
     */
    private String previousLastId = "";

    private PostListManager postListController;
    private PostListAdapter adapter;
    private PostEventSubscriber eventSubscriber;

    private LoadingAdapter listAdapter;
    private AbsListView.OnScrollListener scrollListener = new PostListScrollListener(this);

    private void flushController() {
        postListController.loadNewer();
    }

    public static PostListBaseFragment newInstance(int position, String feed, String targetFeed) {
        PostListBaseFragment fragment = new PostListBaseFragment();
        Bundle args = new Bundle();
        args.putInt("pager_position", position);
        args.putString("feed", feed);
        args.putString("target_feed", targetFeed);
        args.putString("scope", feed);
        fragment.setArguments(args);
        return fragment;
    }

    public static PostListAdapter getAdapter(PostListBaseFragment fragment) {
        return fragment.adapter;
    }

    private void bindListAdapter(ListView lv, PostListAdapter adapter) {
        listAdapter = new LoadingAdapter(adapter);
        lv.setAdapter(listAdapter);
    }

    private void downloadImage(String postId) {
        PostFetcher fetcher = getFetcher();
        fetcher.sendPostRequest(
                feed, postId, new PostListResultCallback(this));
    }

    /**
     * Runs when this page becomes the pager's current page. It posts this list's refreshability on
     * the global bus, registers the pull-to-refresh layout only when refreshable, and makes this
     * fragment the activity's key listener. deactivate() reverses the subscriber and refresh steps
     * but does not clear the key listener.
     */
    public void activate() {
        eventSubscriber.attach(getActivity());

        getBaseActivity().setOnKeyListener(this);

        EventBus events = BusRegistry.getGlobalBus();
        events.post(new RefreshabilityChangeEvent(isRefreshable()));

        if (isRefreshable()) {
            PullToRefreshLayout layout = (PullToRefreshLayout) getView().findViewById(IdResources.ptrLayout);
            getBaseActivity().addRefreshableView(layout, new PostListActionListener(this));
        }

        adapter.notifyDataSetChanged();
    }

    protected boolean isRefreshable() {
        return true;
    }

    /**
     * Reloads items from the database and refreshes the view first, then asks the manager for
     * newer posts, so the stored posts show before the request runs.
     */
    public void reload() {
        postListController.reloadFromDb();
        notifyListChanged();
        flushController();
    }

    public String getFeed() {
        return feed;
    }

    public String getTargetFeed() {
        return targetFeed;
    }

    public void deactivate() {
        eventSubscriber.detach();

        if (isRefreshable()) {
            getBaseActivity().removeRefreshableView(getView().findViewById(IdResources.ptrLayout));
        }
    }

    protected void onPreInit() {
    }

    public void notifyListChanged() {
        // Skipped when getActivity() returns null. Otherwise the refresh runs on the UI thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new PostListRefresher(this));
        }
    }

    protected PostListManager getController() {
        return postListController;
    }

    protected List getItems() {
        return postListController.getItems();
    }

    /**
     * Null before the view exists or after it is destroyed; onGoListTop and onOverlayNavigate
     * check for that.
     */
    protected ListView getListView() {
        View view = getView();
        return view == null ? null : (ListView) view.findViewById(IdResources.listView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.logFragmentBreadcrumb("onCreateView", this.toString());
        View v = inflater.inflate(LayoutIds.fragment_post_list, null);
        ListView lv = (ListView) v.findViewById(IdResources.listView);
        // Uses the adapter built in onCreate(Bundle). The LoadingAdapter wrapper adds the loading
        // footer around it.
        bindListAdapter(lv, adapter);
        lv.setEmptyView(v.findViewById(IdResources.listViewEmptyView));

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate() must run first: it sets the scope and the fetcher that the manager,
        // adapter and subscriber below use.
        super.onCreate(savedInstanceState);
        Context context = getActivity().getApplicationContext();

        feed = getArguments().getString("feed");
        targetFeed = getArguments().getString("target_feed");
        pagerPosition = getArguments().getInt("pager_position", -1);
        // The manager is looked up by target feed, the same key PostOverlayActivity uses, and is
        // then given this page's feed and scope.
        PostListManager controller = ObjectCache.getInstance().getOrCreate(
                context, targetFeed
        );
        controller.setFeedParams(feed, targetFeed);
        controller.setScope(getScope());

        postListController = controller;

        // Subclass hook that runs after the manager is set and before the adapter reads its items.
        onPreInit();

        adapter = new PostListAdapter(context, feed, getItems(), getFetcher(), getScope());
        eventSubscriber = new PostEventSubscriber(getFeed(), getTargetFeed(), getScope());

        reload();

        // Track load count
        loadCount = 1;

        // Track with loadCount
        Logger.logPageLoadCount(loadCount);
    }

    /**
     * Loads more when fewer than four items remain past the visible ones. For example, first 10,
     * visible 5 and total 18 give 19 > 18, which triggers a load from the last item's id. Loads
     * are throttled to one per 100 ms, and an empty list never triggers one because it has no last
     * item.
     */
    public void onListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem + 4 + visibleItemCount > totalItemCount) {
            if (getItems().size() == 0) {
                // Skip if there is no item
                return;
            }
            long now = System.currentTimeMillis();
            if (now - lastLoadTime >= 100) {
                String postId = postListController.getLastItem().getPostId();

                lastLoadedId = postId;
                lastLoadTime = now;

                postListController.loadMore(postId);
            }
        }
    }

    protected void setLoadingVisible(boolean visible) {
        listAdapter.setLoadingShown(visible);
    }

    /**
     * With volume-button navigation on, both volume keys are consumed on key down so the system
     * volume does not change. The exception is when music is playing and volume navigation during
     * music is off; the keys then pass through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PostRepository.getInstance().isVolumeButtonEnabled()) {
            if (!PostRepository.getInstance().isVolumeButtonMusicEnabled()) {
                AudioManager manager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                if (manager.isMusicActive()) {
                    return false;
                }
            }
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP
                    || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {

                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!isResumed()) {
            return false;
        }

        if (PostRepository.getInstance().isVolumeButtonEnabled()) {
            if (!PostRepository.getInstance().isVolumeButtonMusicEnabled()) {
                AudioManager manager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                if (manager.isMusicActive()) {
                    return false;
                }
            }

            // Volume up moves the first visible position back by one, stopping at 0. Volume down
            // moves it forward by one while the position is below the wrapped adapter's count.
            ListView listView = getListView();
            int cur = listView.getFirstVisiblePosition();
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                if (cur > 0) {
                    listView.setSelection(cur - 1);
                } else {
                    listView.setSelection(0);
                }

                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                if (cur < listAdapter.getCount()) {
                    listView.setSelection(cur + 1);
                }

                return true;
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Requires the host to be MainActivity, and applies the pager's current item right away
        // instead of waiting for the next ActivePageChangeEvent.
        MainActivity activity = (MainActivity) getActivity();
        int current = activity.getPagerCurrentItem();
        onActivePageChange(new ActivePageChangeEvent(current));
        adapter.notifyDataSetChanged();

        EventBus bus = BusRegistry.getBus(getScope());
        bus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Deactivates on every stop, whether or not this page was the active one.
        deactivate();

        BusRegistry.postToBus(getScope(), this);
    }

    @Subscribe
    public void onActivePageChange(ActivePageChangeEvent event) {
        if (event.position == pagerPosition) {
            // Activate this page
            activate();
        } else {
            deactivate();
        }
    }

    @Subscribe
    public void onFinishInitListEvent(FinishInitListEvent event) {
        notifyListChanged();

        EventBus globalBus = BusRegistry.getGlobalBus();
        globalBus.post(new FinishLoadingEvent());
    }

    /**
     * For a load that brought items, the footer stays shown and images are requested for positions
     * size-1-count up to size-1; with 10 items and a count of 3 that is indices 6 through 9. The
     * loop stops at the first negative index. After either branch the current last key is kept for
     * the next event's comparison.
     */
    @Subscribe
    public void onFinishLoadMore(FinishLoadMoreEvent event) {
        int downloadCount = event.count;

        String lastId = postListController.getLastKey();
        if (downloadCount == 0) {
            if (lastId == null || !lastId.equals(previousLastId)) {
                listAdapter.setLoadingShown(false);
            }
        } else {
            listAdapter.setLoadingShown(true);
            // Trigger download image
            int size = getItems().size();
            while (downloadCount >= 0) {
                int index = size - 1 - downloadCount;
                if (index < 0) {
                    break;
                }
                PostItemModel post = (PostItemModel) getItems().get(index);
                downloadImage(post.getPostId());

                downloadCount--;
            }
            loadCount++;

            Logger.logPageLoadCount(loadCount);
        }

        previousLastId = lastId;
        notifyListChanged();
    }

    /**
     * Jumps straight to the top when the first visible position is beyond min(size, 3), for
     * example position 10 in a 50-item list. Otherwise it also jumps when the top item is partly
     * scrolled off, and it smooth-scrolls only when neither applies.
     */
    @Subscribe
    public void onGoListTop(GoListTopEvent event) {
        ListView lv = getListView();
        if (lv != null) {
            int maxDistance = Math.min(getItems().size(), 3);
            if (lv.getFirstVisiblePosition() > maxDistance) {
                lv.setSelectionFromTop(0, 0);
            } else {
                if (lv.getFirstVisiblePosition() == 0 && lv.getChildCount() > 0
                        && lv.getChildAt(0).getTop() < 0) {
                    lv.setSelectionFromTop(0, 0);
                } else {
                    lv.smoothScrollToPosition(0);
                }
            }
        }
    }

    /**
     * Follows PostOverlayActivity's page changes by selecting the post with the event's key; keys
     * not in this list are ignored.
     */
    @Subscribe
    public void onOverlayNavigate(OverlayNavigateEvent event) {
        String postId = event.postId;
        if (getListView() != null) {
            int index = postListController.indexOfKey(postId);
            if (index >= 0) {
                getListView().setSelection(index);
            }
        }
    }

    /**
     * Reloads from the database and asks for newer posts, then posts StartLoadingEvent on the
     * global bus.
     */
    @Subscribe
    public void onPostRefresh(PostRefreshEvent event) {
        reload();

        EventBus globalBus = BusRegistry.getGlobalBus();
        globalBus.post(new StartLoadingEvent());
    }

    @Override
    public void onResume() {
        super.onResume();

        adapter.setInteractionDisabled(false);

        ListView lv = (ListView) getView().findViewById(IdResources.listView);
        // The scroll listener is set here and cleared in onPause(), so load-more on scroll runs
        // only between the two.
        lv.setOnScrollListener(scrollListener);

        postListController.register();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Disables adapter interaction, removes the scroll listener and unregisters the manager,
        // reversing onResume().
        adapter.setInteractionDisabled(true);

        ListView lv = (ListView) getView().findViewById(IdResources.listView);
        lv.setOnScrollListener(null);

        postListController.unregister();
    }
}

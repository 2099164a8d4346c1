package com.evmevo.android.wrapper.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.evmevo.android.common.touch_widget.TouchEventRelativeLayout;
import com.evmevo.android.wrapper.db.Post;
import com.evmevo.android.wrapper.otto.overlay.OverlayLikeEvent;
import com.evmevo.android.wrapper.otto.overlay.OverlayShareEvent;

import unnamed.AppConfig2;
import unnamed.Analytics;
import unnamed.BusRegistry;
import unnamed.ColorResources;
import unnamed.EventBus;
import unnamed.IdResources;
import unnamed.ImageZoomer;
import unnamed.LayoutIds;
import unnamed.PostEventSubscriber;
import unnamed.PostItemModel;
import unnamed.PostOverlayCallbacks;
import unnamed.PostOverlayGestureListener;
import unnamed.PostOverlayHandler;
import unnamed.PostOverlayRectListener;
import unnamed.PostOverlayTouchListener;
import unnamed.PostRepository;
import unnamed.SwipeBackTouchHandler;

/**
 * One page of the overlay pager: a single post's image, its gestures, and like and share events
 * posted on the scope bus.
 */
public class PostOverlayFragment extends BaseFragment {

    private GestureDetector gestureDetector;
    private View.OnTouchListener imageTouchListener;

    private TouchEventRelativeLayout touchContainer;
    private SwipeBackTouchHandler interceptTouchListener;
    private ImageZoomer imageZoomer;

    public String feed;
    String targetFeed;
    public String postId;
    String scope2;
    PostItemModel postItem;
    /**
     * Passed to loadBitmap. showImage(fragment) is public so code outside this class can redraw.
     */
    Handler handler = new PostOverlayHandler(this);

    private int backgroundColor;

    private PostEventSubscriber logger;

    private ProgressBar getProgressBar() {
        // Null when o() returns null; the image getter below behaves the same way.
        return o() == null ? null : (ProgressBar) o().findViewById(IdResources.loading);
    }

    private ImageView getImageView() {
        return o() == null ? null : (ImageView) o().findViewById(IdResources.image);
    }

    private void showImage() {
        ImageView imageView = getImageView();
        displayBitmap(imageView);
    }

    private void refreshZoom() {
        // The zoomer exists only in debug mode, where p() builds it, so this check matches its
        // creation.
        if (AppConfig2.getInstance().debugEnabled && imageZoomer != null) {
            imageZoomer.update();
        }
    }

    private void postLike() {
        // Sent on the scope bus, so only the screens sharing this scope receive it.
        EventBus bus = getBus();
        bus.post(new OverlayLikeEvent(feed, postId));
    }

    private void postShare() {
        EventBus bus = getBus();
        bus.post(new OverlayShareEvent(feed, postId));
    }

    public static PostOverlayFragment newInstance(
            String feed, String postId, String scope) {

        Bundle args = new Bundle();
        args.putString("feed", feed);
        args.putString("post_id", postId);
        args.putString("scope", scope);

        PostOverlayFragment fragment = new PostOverlayFragment();
        fragment.g(args);
        return fragment;
    }

    private void setupGestures(Context context) {
        PostOverlayGestureListener gestureListener =
                new PostOverlayGestureListener(this, null);
        gestureDetector = new GestureDetector(context, gestureListener);

        imageTouchListener = new PostOverlayTouchListener(this);
    }

    private void bindImage(ImageView imageView) {
        displayBitmap(imageView);
        imageView.setOnTouchListener(imageTouchListener);
    }

    public static void showImage(PostOverlayFragment fragment) {
        fragment.showImage();
    }

    private void setupZoom(Context context) {
        // Swipe-back interception is installed only when tracking is enabled. Otherwise the
        // container has no intercept listener.
        if (AppConfig2.getInstance().trackingEnabled) {
            interceptTouchListener = new SwipeBackTouchHandler(context, IdResources.image);
            interceptTouchListener.setTarget(0, 65793);
            interceptTouchListener.setCallback(new PostOverlayCallbacks(this));
            touchContainer.setInterceptTouchEventListener(interceptTouchListener);
        }
    }

    private void displayBitmap(ImageView imageView) {
        // Returns early when h() is null, because loadBitmap needs it.
        if (h() == null) {
            return;
        }

        Bitmap bitmap = postItem.loadBitmap(h(), handler);
        // A null bitmap means it is not loaded yet. The spinner stays until a later call gets the
        // bitmap.
        if (bitmap == null) {
            // Show loading during download
            getProgressBar().setVisibility(View.VISIBLE);
        } else {
            // Remove loading overlay
            getProgressBar().setVisibility(View.GONE);

            imageView.setImageBitmap(bitmap);

            refreshZoom();
        }
    }

    public static void postLike(PostOverlayFragment fragment) {
        fragment.postLike();
    }

    public static void postShare(PostOverlayFragment fragment) {
        fragment.postShare();
    }

    public static GestureDetector getGestureDetector(PostOverlayFragment fragment) {
        return fragment.gestureDetector;
    }

    public static ImageZoomer getImageZoomer(PostOverlayFragment fragment) {
        return fragment.imageZoomer;
    }

    public EventBus getBus() {
        return BusRegistry.getBus(getScope());
    }

    public String getFeed() {
        return feed;
    }

    public String getTargetFeed() {
        return targetFeed;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Analytics.logFragmentBreadcrumb("onCreateView", this.toString());
        View v = inflater.inflate(LayoutIds.fragment_post_overlay, null);
        return v;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        postId = g().getString("post_id");
        feed = g().getString("feed");
        targetFeed = g().getString("traget_feed");
        scope2 = g().getString("scope");

        // The post is looked up by id in the repository, then wrapped with its feed.
        Post post = PostRepository.getInstance().findPostById(postId);
        postItem = new PostItemModel(post, feed);

        logger = new PostEventSubscriber(getFeed(), getTargetFeed(), scope2);

        // The color is read once here and applied to the container each time p() runs.
        Resources res = i();
        backgroundColor = res.getColor(ColorResources.overlayBackgroundColor);

        // The application context keeps the gesture detector from holding the activity.
        Context context = h().getApplicationContext();
        setupGestures(context);
    }

    @Override
    public void c() {
        super.c();

        logger.attach(h());
    }

    @Override
    public void d() {
        super.d();

        logger.detach();
    }

    @Override
    public void p() {
        super.p();

        final View fragmentView = o();

        touchContainer = (TouchEventRelativeLayout) fragmentView.findViewById(IdResources.postOverlayContainer);
        touchContainer.setBackgroundColor(backgroundColor);

        ImageView iv = (ImageView) fragmentView.findViewById(IdResources.image);
        // The zoomer is built anew here and dropped in q(), so it never outlives one p()/q() pair.
        if (AppConfig2.getInstance().debugEnabled) {
            imageZoomer = new ImageZoomer(iv);
            imageZoomer.setOnRectChangeListener(new PostOverlayRectListener(this));
            imageZoomer.setZoomable(true);
        }

        bindImage(iv);
        // Must come after touchContainer is assigned above, because setupZoom installs its
        // listener on it.
        setupZoom(h());
    }

    @Override
    public void q() {
        super.q();

        imageZoomer = null;
        // Clears the intercept listener so the container keeps no handler tied to this fragment.
        touchContainer.setInterceptTouchEventListener(null);
        touchContainer = null;
    }
}

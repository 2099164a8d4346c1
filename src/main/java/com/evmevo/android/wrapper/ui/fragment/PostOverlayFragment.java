/*
 * One page of the post overlay, showing a post's image full screen. onCreate finds the post by id,
 * wraps it in a PostItemModel and prepares the gesture detector and touch listener. Each onResume
 * looks up the container, applies the background color, binds the image and, depending on
 * AppConfig flags, adds a zoomer and a swipe-back intercept handler that onPause drops again. The
 * bitmap comes from PostItemModel.loadBitmap with this fragment's handler, and the spinner stays
 * visible while that returns null. The static accessors give helper listener and handler classes
 * access to private members.
 */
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

import unnamed.AppConfig;
import unnamed.Logger;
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

public class PostOverlayFragment extends BaseFragment {

    /**
     * Built in onCreate() from the application context; helper classes reach it through
     * getGestureDetector(PostOverlayFragment).
     */
    private GestureDetector gestureDetector;
    private View.OnTouchListener imageTouchListener;

    private TouchEventRelativeLayout touchContainer;
    private SwipeBackTouchHandler interceptTouchListener;
    private ImageZoomer imageZoomer;

    public String feed;
    String targetFeed;
    public String postId;
    PostItemModel postItem;
    /**
     * Built on this fragment and passed to loadBitmap on each display attempt.
     */
    Handler handler = new PostOverlayHandler(this);

    private int backgroundColor;

    private PostEventSubscriber eventSubscriber;

    private ProgressBar getProgressBar() {
        // Null when getView() returns null; the image getter below behaves the same way.
        return getView() == null ? null : (ProgressBar) getView().findViewById(IdResources.loading);
    }

    private ImageView getImageView() {
        return getView() == null ? null : (ImageView) getView().findViewById(IdResources.image);
    }

    private void showImage() {
        ImageView imageView = getImageView();
        displayBitmap(imageView);
    }

    private void refreshZoom() {
        // The zoomer exists only in debug mode, where onResume() builds it, so this check matches
        // its creation.
        if (AppConfig.getInstance().debugEnabled && imageZoomer != null) {
            imageZoomer.update();
        }
    }

    /**
     * Like and share are posted on this fragment's scope bus as events carrying its feed and post
     * id.
     */
    private void postLike() {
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
        fragment.setArguments(args);
        return fragment;
    }

    private void setupGestures(Context context) {
        PostOverlayGestureListener gestureListener =
                new PostOverlayGestureListener(this);
        gestureDetector = new GestureDetector(context, gestureListener);

        imageTouchListener = new PostOverlayTouchListener(this);
    }

    private void bindImage(ImageView imageView) {
        displayBitmap(imageView);
        imageView.setOnTouchListener(imageTouchListener);
    }

    /**
     * Public entry to the private showImage(), for classes that hold this fragment.
     */
    public static void showImage(PostOverlayFragment fragment) {
        fragment.showImage();
    }

    /**
     * Installs the handler only when tracking is enabled; it intercepts touches on the container
     * and gets PostOverlayCallbacks for this fragment. onPause() clears the intercept listener
     * either way.
     */
    private void setupZoom(Context context) {
        if (AppConfig.getInstance().trackingEnabled) {
            interceptTouchListener = new SwipeBackTouchHandler(context, IdResources.image);
            interceptTouchListener.setTarget(0, 65793);
            interceptTouchListener.setCallback(new PostOverlayCallbacks(this));
            touchContainer.setInterceptTouchEventListener(interceptTouchListener);
        }
    }

    private void displayBitmap(ImageView imageView) {
        // Returns early when getActivity() is null, because loadBitmap needs it, or when the view
        // that holds the spinner is gone.
        if (getActivity() == null || getView() == null) {
            return;
        }

        // Each call asks the model again, so a later call that finds the bitmap hides the spinner
        // and shows the image.
        Bitmap bitmap = postItem.loadBitmap(getActivity(), handler);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.logFragmentBreadcrumb("onCreateView", this.toString());
        View v = inflater.inflate(LayoutIds.fragment_post_overlay, null);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from newInstance(); the post is found by id and wrapped with the feed for
        // loading.
        postId = getArguments().getString("post_id");
        feed = getArguments().getString("feed");
        targetFeed = getArguments().getString("traget_feed");

        Post post = PostRepository.getInstance().findPostById(postId);
        postItem = new PostItemModel(post, feed);

        // Attached in onStart() and detached in onStop(), so it is attached only while this page
        // is started.
        eventSubscriber = new PostEventSubscriber(getFeed(), getTargetFeed(), getScope());

        // The color is read once here and applied to the container each time onResume() runs.
        Resources res = getResources();
        backgroundColor = res.getColor(ColorResources.overlayBackgroundColor);

        Context context = getActivity().getApplicationContext();
        // Gestures use the application context, like the fetcher in BaseFragment.
        setupGestures(context);
    }

    @Override
    public void onStart() {
        super.onStart();

        eventSubscriber.attach(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();

        eventSubscriber.detach();
    }

    @Override
    public void onResume() {
        super.onResume();

        final View fragmentView = getView();

        // The container is looked up on every resume and released in onPause(), so touch handlers
        // are installed only on the current view.
        touchContainer = (TouchEventRelativeLayout) fragmentView.findViewById(IdResources.postOverlayContainer);
        touchContainer.setBackgroundColor(backgroundColor);

        ImageView iv = (ImageView) fragmentView.findViewById(IdResources.image);
        // The zoomer is built anew here and dropped in onPause(), so it never outlives one
        // onResume()/onPause() pair.
        if (AppConfig.getInstance().debugEnabled) {
            imageZoomer = new ImageZoomer(iv);
            imageZoomer.setOnRectChangeListener(new PostOverlayRectListener(this));
            imageZoomer.setZoomable(true);
        }

        bindImage(iv);
        // setupZoom() needs touchContainer, which is set at the start of this method.
        setupZoom(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Reverses onResume(): drops the zoomer and clears the container's intercept listener even
        // when setupZoom() installed none.
        imageZoomer = null;
        touchContainer.setInterceptTouchEventListener(null);
        touchContainer = null;
    }
}

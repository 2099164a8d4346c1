/*
 * Common activity base that, before the framework's onCreate, initializes the post repository,
 * logging and a PostFetcher, and applies the current theme. Every subclass is locked to portrait.
 * onStart and onStop keep a static count of started activities to log when the app comes to the
 * foreground or leaves it, and register or unregister the fetcher. Subclasses must call
 * attachPullToRefresh before adding refreshable views or receiving loading events, since both use
 * the attacher it creates. Key presses can be routed to one listener, which is cleared on every
 * stop.
 */
package com.evmevo.android.wrapper.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.evmevo.android.wrapper.configinterface.WrapperApplication;
import com.evmevo.android.wrapper.otto.FinishLoadingEvent;
import com.evmevo.android.wrapper.otto.StartLoadingEvent;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

import unnamed.ThemeHelper;
import unnamed.HeaderOptions;
import unnamed.PullToRefreshAttacher;
import unnamed.ViewClickCallback;
import unnamed.AttacherOptions;
import unnamed.Subscribe;
import unnamed.IdResources;
import unnamed.AppConfig;
import unnamed.PostRepository;
import unnamed.Logger;
import unnamed.PostFetcher;
import unnamed.KeyEventListener;

public class BaseActivity extends ActionBarActivity {

    private static final String TAG = "BaseActivity";
    /**
     * Shared by all instances: raised in onStart and lowered in onStop, so 0 means no activity is
     * started. Example: A starts (1), B starts (2), A stops (1); nothing is logged as background
     * until B also stops (0).
     */
    private static int sStartedActivity = 0;
    
    /**
     * Records the tag of the last fragment given to switchContent.
     */
    private String mCurrentFragmentTag = "";
    private KeyEventListener mKeyListener;
    /**
     * Theme mode captured in onCreate; onRestart compares the current mode against it.
     */
    private int mPrevTheme = 0;
    
    private PostFetcher mTaskQueueController;
    private PullToRefreshAttacher mPullToRefreshAttacher;
    
    /**
     * Repository init comes first because its installation id is passed to logging; the fetcher
     * uses the application context, not this activity.
     */
    private void initControllers() {
        Context appContext = getApplicationContext();
        PostRepository.getInstance().init(appContext);
        Logger.initLogging(appContext, "", PostRepository.getInstance().getInstallationId());

        mTaskQueueController = new PostFetcher(getApplicationContext());
    }
    
    /**
     * Needs attachPullToRefresh to have run, since the attacher field is only set there.
     */
    public void addRefreshableView(PullToRefreshLayout viewGroup, ViewClickCallback clickCallback) {
        viewGroup.setPullToRefreshAttacher(mPullToRefreshAttacher, clickCallback);
    }
    
    /**
     * Builds an enabled header tinted with the configured color and creates the attacher shared by
     * the add and remove methods and the loading subscribers.
     */
    protected void attachPullToRefresh() {
        HeaderOptions headerOptions = new HeaderOptions();
        headerOptions.setEnabled(true);
        headerOptions.setColor(getResources().getColor(AppConfig.getInstance().pullToRefreshColorResId));
        
        AttacherOptions options = new AttacherOptions();
        options.headerOptions = headerOptions;
        mPullToRefreshAttacher = PullToRefreshAttacher.create(this, options);
    }
    
    protected PostFetcher getTaskQueueController() {
        return mTaskQueueController;
    }
    
    public WrapperApplication getWrapperApplication() {
        return (WrapperApplication) getApplication();
    }
    
    // life cycle =============================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Controllers and theme are set up before super.onCreate; the theme mode is stored only
        // when theming applies, so onRestart compares against the mode in effect at creation.
        initControllers();

        if (shouldApplyTheme()) {
            ThemeHelper.applyTheme(this);
            mPrevTheme = ThemeHelper.getThemeMode();
        }
        
        super.onCreate(savedInstanceState);
        
        Logger.logActivityBreadcrumb("onCreate", toString());

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Reloaded again in onStart and onResume.
        AppConfig.getInstance().loadThemeAttrs(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.logActivityBreadcrumb("onDestroy", toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A listener returning true consumes the key; otherwise default handling runs.
        if (mKeyListener != null) {
            if (mKeyListener.onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (mKeyListener != null) {
            if (mKeyListener.onKeyUp(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

        Logger.logActivityBreadcrumb("onPause", toString());
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        Logger.logActivityBreadcrumb("onRestart", toString());

        // If the theme mode changed while stopped, the activity is rebuilt; subclasses opting out
        // of theming never rebuild here.
        if (shouldApplyTheme()) {
            int currentTheme = ThemeHelper.getThemeMode();
            if (mPrevTheme != currentTheme) {
                recreateActivity();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.logActivityBreadcrumb("onResume", toString());
        AppConfig.getInstance().loadThemeAttrs(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.logActivityBreadcrumb("onStart", toString());

        AppConfig.getInstance().loadThemeAttrs(this);

        ThemeHelper.applyActionBarStyle(this);

        Context context = getApplicationContext();
        Logger.startSession(context);

        // Only the first start after the count reached 0 logs a return to foreground.
        if (sStartedActivity == 0) {
            Logger.logAppBecameActive("Resume from background");
        }
        sStartedActivity++;

        // Paired with unregister in onStop, so the fetcher is active only while the activity is
        // started.
        mTaskQueueController.register();
    }
    
    /**
     * Both loading subscribers need attachPullToRefresh to have run first.
     */
    @Subscribe
    public void onFinishLoading(FinishLoadingEvent event) {
        mPullToRefreshAttacher.setRefreshComplete();
    }
    
    @Subscribe
    public void onStartLoading(StartLoadingEvent event) {
        mPullToRefreshAttacher.setRefreshing(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.logActivityBreadcrumb("onStop", toString());
        // The listener must be set again after each restart.
        mKeyListener = null;

        Context context = getApplicationContext();

        Logger.endSession(context);

        sStartedActivity--;
        // Reaching 0 means this was the last started activity, so the app is logged as going to
        // background.
        if (sStartedActivity == 0) {
            Logger.logAppResignActive("Going to background");
        }
        
        mTaskQueueController.unregister();
    }
    
    // helpers ================================================================

    public void recreateActivity() {
        // recreate() exists only from Honeycomb; older versions finish and relaunch with the same
        // intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            recreate();
        } else {
            Intent i = getIntent();
            finish();
            startActivity(i);
        }
    }
    
    public void removeRefreshableView(View viewContent) {
        mPullToRefreshAttacher.removeView(viewContent);
    }

    public void setOnKeyListener(KeyEventListener listener) {
        mKeyListener = listener;
    }

    /**
     * Subclasses return false to skip the theme in onCreate and the rebuild check in onRestart.
     */
    protected boolean shouldApplyTheme() {
        return true;
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces whatever is in the fragment container; with addToBackStack, Back restores the
     * previous fragment. commit() runs the transaction asynchronously.
     */
    public void switchContent(Fragment fragment, boolean addToBackStack, String tag) {
        mCurrentFragmentTag = tag;

        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(IdResources.fragmentContainer, fragment);

        if (addToBackStack) {
            transaction.addToBackStack(null);
        }

        transaction.commit();
    }
}

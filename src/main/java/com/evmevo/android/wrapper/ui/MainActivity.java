/*
 * Main screen with a pager whose page 0 is titled as liked posts and other pages as the feed,
 * opening on page 1. On create it logs the launch, including whether it came from a notification,
 * records and counts the launch, schedules reminders and prepares the update banner. On resume it
 * restarts image loading and asks for and displays the broadcast banner. After fragments resume it
 * may show the rate dialog and posts the active page index. It registers on the global bus in
 * onStart, where it handles feedback, settings, shuffle and refreshability events.
 */
package com.evmevo.android.wrapper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.crittercism.app.Crittercism;
import com.evmevo.android.wrapper.db.AppOptionKeys;
import com.evmevo.android.wrapper.otto.ActivePageChangeEvent;
import com.evmevo.android.wrapper.otto.FeedbackReportBugEvent;
import com.evmevo.android.wrapper.otto.FeedbackSuggestEvent;
import com.evmevo.android.wrapper.otto.OpenSettingsEvent;
import com.evmevo.android.wrapper.otto.OpenShuffleEvent;
import com.evmevo.android.wrapper.otto.RefreshabilityChangeEvent;
import com.evmevo.android.wrapper.ui.fragment.dialog.RateDialogFragment;
import com.viewpagerindicator.TitlePageIndicator;

import unnamed.FunReminderScheduler;
import com.viewpagerindicator.TitlePageIndicator.OnCenterItemClickListener;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import unnamed.FeedbackHelper;
import unnamed.UpdateBannerController;
import unnamed.BitmapLoader;
import unnamed.BusRegistry;
import unnamed.Subscribe;
import unnamed.IdResources;
import unnamed.LayoutIds;
import unnamed.StringResources;
import unnamed.AppConfig;
import unnamed.BroadcastRequest;
import unnamed.PostRepository;
import unnamed.ActionBarController;
import unnamed.Logger;
import unnamed.PageChangeListener;
import unnamed.GoListTopListener;
import unnamed.DisplayHandler;
import unnamed.FeedPagerAdapter;

public class MainActivity extends BaseActivity {
    
    private static final String TAG = "MainActivity";
    
    /**
     * Registered in onStart and unregistered in onStop; refreshability events set its refresh
     * flag.
     */
    public ActionBarController mMenuController = new ActionBarController();
    private UpdateBannerController mBannerController = new UpdateBannerController();
    
    /**
     * Both listeners are built with this activity and attached to the page indicator in
     * initContent.
     */
    private OnPageChangeListener mOnPageChangeListener = new PageChangeListener(this);
    private OnCenterItemClickListener mOnCenterItemClickListener = new GoListTopListener(this);
    
    private void checkBroadcast() {
        // The banner controller gets a DisplayHandler bound to this activity for its server load.
        mBannerController.loadFromServerAsync(new DisplayHandler(this));
    }
    
    /**
     * Shows the rate dialog unless the status is RATE_DONE or RATE_NO, and only once the next prompt
     * time has passed and more than 10 launches are counted. The current launch is already counted
     * in onCreate, so the 11th launch is the first that can qualify.
     */
    private boolean checkRatePrompt() {
        // Runs on each fragment resume, so whether the dialog shows again depends on the status
        // and next prompt time stored in the repository.
        int status = PostRepository.getInstance().getRatePromptStatus();
        if (status == AppOptionKeys.RATE_DONE || status == AppOptionKeys.RATE_NO) {
            return false;
        }
        
        long nextTime = PostRepository.getInstance().getNextPromptTime();
        int launchCount = PostRepository.getInstance().getLaunchCount();
        if (nextTime < System.currentTimeMillis() && launchCount > 10) {
            RateDialogFragment dialog = RateDialogFragment.newInstance();
            dialog.show(getSupportFragmentManager(), "rate");
            return true;
        }
        
        return false;
    }
    
    /**
     * Does nothing if the layout has no banner container, and shows the banner only when the
     * container is not already visible, so repeated resumes do not redisplay it.
     */
    public final void displayBroadcast() {
        View containerView = findViewById(mBannerController.getContainerId());
        if (containerView == null) {
            return;
        }
        
        if (containerView.getVisibility() != View.VISIBLE) {
            mBannerController.displayBanner(containerView);
        }
    }
    
    /**
     * Gives the controller a new request and refreshes its local state; called once per onCreate.
     */
    private void initBanner() {
        BroadcastRequest request = new BroadcastRequest();
        mBannerController.setBanner(request);
        mBannerController.refreshLocalState();
    }
    
    /**
     * The adapter is set before the indicator binds to the pager, then page 1, the feed, is
     * selected as the first page shown.
     */
    private void initContent() {
        ViewPager pager = (ViewPager) findViewById(IdResources.pager);
        FeedPagerAdapter adapter = new FeedPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(adapter);
        
        TitlePageIndicator pageIndicator = (TitlePageIndicator) findViewById(IdResources.pagerIndicator);
        pageIndicator.setViewPager(pager);
        pageIndicator.setOnPageChangeListener(mOnPageChangeListener);
        pageIndicator.setOnCenterItemClickListener(mOnCenterItemClickListener);
        
        pager.setCurrentItem(1);
    }

    public String getFeed() {
        return AppConfig.getInstance().displayName;
    }
    
    /**
     * Page 0 gives the liked title; 1 and any other position, negatives included, fall through to
     * the feed title.
     */
    public String getPageTitle(int position) {
        switch (position) {
            case 0:
                return getResources().getString(StringResources.page_title_liked);

            case 1:
            default:
                return getResources().getString(StringResources.page_title_feed);
        }
    }
    
    /**
     * Looks the pager up on each call, so it needs the layout set in onCreate.
     */
    public int getPagerCurrentItem() {
        ViewPager pager = (ViewPager) findViewById(IdResources.pager);
        return pager.getCurrentItem();
    }
    
    // life cycle =============================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Set before initContent, which finds the pager and indicator in this layout.
        setContentView(LayoutIds.activity_main);

        attachPullToRefresh();

        initContent();
        
        // A missing intent is logged as a normal launch, the same as one without the
        // from_notification extra.
        Intent i = getIntent();
        if (i != null) {
            boolean fromNotification = i.getBooleanExtra("from_notification", false);
            Logger.logAppLaunch(fromNotification, "appDidLaunch");
        } else {
            Logger.logAppLaunch(false, "appDidLaunch");
        }
        
        // A crash on the previous run, as reported by the crash library, is logged too.
        if (Crittercism.didCrashOnLastLoad()) {
            Logger.logCrashOnLastLoad();
        }
        
        // Runs on every onCreate, so a recreation after a theme change also counts as a launch and
        // schedules reminders again.
        PostRepository.getInstance().saveLastLaunch();
        PostRepository.getInstance().incrementLaunchCount();
        FunReminderScheduler.scheduleReminders(this);
        initBanner();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return mMenuController.onCreateMenu(getMenuInflater(), menu);
    }
    
    @Subscribe
    public void onFeedbackReportBug(FeedbackReportBugEvent event) {
        FeedbackHelper.sendFeedbackEmailRes(this,
            getString(StringResources.email_feedback_report_bug),
            StringResources.email_feedback_report_bug_title,
            StringResources.email_feedback_report_bug_message);
    }

    @Subscribe
    public void onFeedbackSuggest(FeedbackSuggestEvent event) {
        FeedbackHelper.sendFeedbackEmailRes(this,
            getString(StringResources.email_feedback_suggestion),
            StringResources.email_feedback_suggestion_title,
            StringResources.email_feedback_suggestion_message);
    }

    @Subscribe
    public void onOpenSettings(OpenSettingsEvent event) {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Subscribe
    public void onOpenShuffle(OpenShuffleEvent event) {
        Logger.logShuffleOpened("");

        Intent i = new Intent(this, PostOverlayActivity.class);
        i.putExtra("random", true);
        i.putExtra("feed", getFeed());
        // The target feed is the display name plus "-random", e.g. a name of "Cats" gives
        // "Cats-random", while "feed" keeps the plain name.
        i.putExtra("target_feed", getFeed() + "-random");
        i.putExtra("scope", "random");
        startActivity(i);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu controller is asked first; unhandled items go to the framework.
        if (mMenuController.onMenuItemSelected(item)) {
            return true;
        }
        
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onPause() {
        super.onPause();

        // Image loading pauses here and resumes in onResume.
        BitmapLoader.getInstance().stop();
    }
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The controller's result decides whether the menu is shown; the superclass result is
        // discarded.
        return mMenuController.onPrepareMenu(menu);
    }

    @Subscribe
    public void onRefreshabilityChange(RefreshabilityChangeEvent event) {
        mMenuController.setRefreshEnabled(event.refreshable);
        // Invalidation makes the framework call onPrepareOptionsMenu again, which applies the new
        // refresh flag.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onResume() {
        super.onResume();

        BitmapLoader.getInstance().resumeLoader();
        checkBroadcast();
        // Shows the banner only if its container exists and is not visible yet.
        displayBroadcast();
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();

        // Fragments have resumed by this point, so the dialog is not shown before their state is
        // restored.
        checkRatePrompt();

        ViewPager pager = (ViewPager) findViewById(IdResources.pager);

        // Lets subscribers learn the active page; on a first start this is 1, since initContent
        // selects the feed.
        BusRegistry.getGlobalBus().post(new ActivePageChangeEvent(pager.getCurrentItem()));
    }

    @Override
    public void onStart() {
        super.onStart();
        
        mMenuController.register();
        mBannerController.setContext(getApplicationContext());
        BusRegistry.getGlobalBus().register(this);
        
        // Set on each start because onStop destroys the loader.
        BitmapLoader.getInstance().setClearOnStop(true);
    }

    @Override
    public void onStop() {
        super.onStop();

        BusRegistry.postToGlobal(this);
        mMenuController.unregister();
        mBannerController.clearContext();

        // Torn down on every stop; the next onResume resumes it.
        BitmapLoader.getInstance().destroy();
    }
}

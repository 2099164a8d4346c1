/*
 * Starts the feed server through Host and launches MainActivity, then polls until the feed page's
 * list has more than one row and every visible row image holds a decoded bitmap, so the output and
 * screenshot show a loaded screen. After that it prints the action-bar title, the pager titles
 * with the current one marked, the menu titles and the text of each adapter row. The server is
 * stopped in the finally block even when a wait, cast or print throws.
 */
package com.evmevo.android.wrapper;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;

import com.evmevo.android.wrapper.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import feedserver.FeedServer;
import unnamed.IdResources;

/**
 * The start command (see README): runs the app in its host against the local feed server, prints
 * what the main screen shows and saves it as target/main-screen.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        FeedServer server = Host.startServer();
        try {
            MainActivity activity = Host.launch();
            ViewPager pager = (ViewPager) activity.findViewById(IdResources.pager);
            // feedList is null until the second page's fragment has its view, and && keeps
            // getCount from running on that null; the list is looked up afresh on each poll.
            Host.runUntil(() -> feedList(activity) != null && feedList(activity).getCount() > 1);
            Host.runUntil(() -> imagesShown(feedList(activity)));
            System.out.println("Action bar: " + activity.getSupportActionBar().getTitle());
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                System.out.println("Page " + i + ": " + pager.getAdapter().getPageTitle(i)
                        + (i == pager.getCurrentItem() ? " (current)" : ""));
            }
            // Calling onCreateOptionsMenu on a standalone MenuBuilder lets the items be read in
            // the order the activity adds them.
            Menu menu = new MenuBuilder(activity);
            activity.onCreateOptionsMenu(menu);
            for (int i = 0; i < menu.size(); i++) {
                System.out.println("Menu: " + menu.getItem(i).getTitle());
            }
            ListView list = feedList(activity);
            for (int i = 0; list != null && i < list.getCount(); i++) {
                // getView with a null convertView inflates a fresh row for each adapter position,
                // so rows out of sight are printed too.
                View row = list.getAdapter().getView(i, null, list);
                System.out.println("Row " + i + ": " + texts(row));
            }
            System.out.println("Saved " + Host.screenshot(activity, "main-screen.png"));
        } finally {
            server.stop();
        }
    }

    private static ListView feedList(MainActivity activity) {
        // FragmentPagerAdapter tags page fragments "android:switcher:<pager id>:<item id>", so
        // this finds the page whose item id is 1; null until it exists and has a view.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + IdResources.pager + ":1");
        return page == null || page.getView() == null ? null : (ListView) page.getView().findViewById(IdResources.listView);
    }

    private static boolean imagesShown(ListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView image = (ImageView) list.getChildAt(i).findViewById(IdResources.image);
            if (image != null && !(image.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
        }
        return true;
    }

    private static String texts(View view) {
        // Depth first: a TextView gives its text and a space, a ViewGroup joins its children's
        // texts, any other view gives nothing; "Hi" beside a layout holding "3h" gives "Hi 3h ".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}

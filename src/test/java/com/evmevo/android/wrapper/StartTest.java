/*
 * Launches MainActivity through Host against a server started for each test and stopped after it.
 * It checks that the pager has two pages titled Liked and the feed string and opens on the feed
 * page, and that onCreateOptionsMenu adds shuffle, refresh and settings in that order.
 */
package com.evmevo.android.wrapper;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;

import com.evmevo.android.wrapper.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import feedserver.FeedServer;
import unnamed.IdResources;

/** The launcher opens the main screen on the feed page, with its menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own server from
     * this initializer.
     */
    private final FeedServer server = Host.startServer();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void launcherOpensFeedPageWithTitlesAndMenu() throws Exception {
        MainActivity activity = Host.launch();
        ViewPager pager = (ViewPager) activity.findViewById(IdResources.pager);

        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Liked", pager.getAdapter().getPageTitle(0));
        assertEquals(activity.getString(unnamed.StringResources.page_title_feed), pager.getAdapter().getPageTitle(1));
        assertEquals(1, pager.getCurrentItem());

        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals(3, menu.size());
        assertEquals(IdResources.action_shuffle, menu.getItem(0).getItemId());
        assertEquals(IdResources.action_refresh, menu.getItem(1).getItemId());
        assertEquals(IdResources.action_settings, menu.getItem(2).getItemId());
    }
}

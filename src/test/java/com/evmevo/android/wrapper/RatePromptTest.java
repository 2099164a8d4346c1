/*
 * Robolectric tests for the rate prompt shown at launch. Each test writes a rate status, launch
 * count and next prompt time into the PostRepository singleton, then launches MainActivity and
 * looks for a DialogFragment tagged "rate". Choosing row 0 ("rate") opens the store page and
 * stores 1. Row 1 ("later") stores 3 with a next prompt time three days on, and row 2 ("never")
 * stores 2. A prompt is expected with status 0 or 3, a stored count of 10 and a next prompt time
 * in the past; it is expected to stay away with count 9, a future time, or status 1 or 2.
 */
package com.evmevo.android.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.ListView;
import android.widget.TextView;

import com.evmevo.android.wrapper.ui.MainActivity;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import feedserver.FeedServer;
import unnamed.PostRepository;
import unnamed.StringResources;

/** The rate prompt on launch, its three choices and the rule that decides when it shows. */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    /**
     * 3 × 24 × 3600 × 1000 = 259,200,000 ms.
     */
    private static final long THREE_DAYS = 3 * 24 * 3600 * 1000L;

    /**
     * A new server for each test instance, stopped after the test.
     */
    private final FeedServer server = Host.startServer();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void promptOnEleventhLaunchOffersRateLaterNeverAndRateOpensStore() throws Exception {
        // A stored count of 10 makes this launch the eleventh; the next prompt time is a second in
        // the past.
        store(0, 10, System.currentTimeMillis() - 1000);
        ActivityController<MainActivity> main = launchMain();
        AlertDialog dialog = prompt(main);

        ListView rows = dialog.getListView();
        int[] labels = {StringResources.rate_prompt_yes, StringResources.rate_prompt_later, StringResources.rate_prompt_no};
        // Three rows, in the order rate, later, never.
        assertEquals(labels.length, rows.getAdapter().getCount());
        for (int i = 0; i < labels.length; i++) {
            TextView row = (TextView) rows.getAdapter().getView(i, null, rows);
            assertEquals(main.get().getString(labels[i]), row.getText().toString());
        }

        // Row 0 should open the store page, store status 1 and close the dialog.
        choose(dialog, 0);
        Intent store = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(main.get().getString(StringResources.play_store_path), store.getDataString());
        assertEquals(1, PostRepository.getInstance().getRatePromptStatus());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void laterSchedulesInThreeDaysAndNeverStoresTwo() throws Exception {
        // before and after bracket the launch and choice, so the three-day mark must fall between
        // before + THREE_DAYS and after + THREE_DAYS.
        long before = System.currentTimeMillis();
        store(0, 10, before - 1000);
        choose(prompt(launchMain()), 1);
        long after = System.currentTimeMillis();
        PostRepository repository = PostRepository.getInstance();
        assertEquals(3, repository.getRatePromptStatus());
        long next = repository.getNextPromptTime();
        assertTrue(next >= before + THREE_DAYS && next <= after + THREE_DAYS);

        // Status 3 (later) with the time past shows the prompt again, and "never" then stores 2.
        store(3, 10, before - 1000);
        choose(prompt(launchMain()), 2);
        assertEquals(2, repository.getRatePromptStatus());
    }

    @Test
    public void noPromptBeforeEleventhLaunchBeforeItsTimeOrAfterRateOrNever() throws Exception {
        long past = System.currentTimeMillis() - 1000;
        // Each case is {status, stored launch count, next prompt time}.
        long[][] cases = {
                {0, 9, past}, // the tenth launch
                {0, 10, System.currentTimeMillis() + 60000}, // the next prompt time not reached
                {1, 50, past}, // rated
                {2, 50, past}, // never
        };
        for (long[] c : cases) {
            store((int) c[0], (int) c[1], c[2]);
            ActivityController<MainActivity> main = launchMain();
            Host.runOnce();
            // The message names the status and count of the failing case.
            assertNull("case " + c[0] + "/" + c[1], main.get().getSupportFragmentManager().findFragmentByTag("rate"));
            // Each case's activity is torn down before the next; store overwrites all three values
            // each time.
            main.pause().stop().destroy();
        }
    }

    private static void store(int status, int launchCount, long nextPromptTime) throws Exception {
        PostRepository repository = PostRepository.getInstance();
        // init comes before any setter and gives the repository the application context.
        repository.init(RuntimeEnvironment.getApplication());
        repository.setRatePromptStatus(status);
        // The repository only counts launches up, and it outlives each test: store the count as
        // incrementLaunchCount does, under its key.
        Method save = PostRepository.class.getDeclaredMethod("saveIntOption", String.class, int.class);
        save.setAccessible(true);
        save.invoke(repository, "launch_count", launchCount);
        repository.setNextPromptTime(nextPromptTime);
    }

    private static ActivityController<MainActivity> launchMain() {
        Application app = RuntimeEnvironment.getApplication();
        // Launching with the package's launch intent, as the launcher would.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static AlertDialog prompt(ActivityController<MainActivity> main) {
        // The "rate" fragment is looked up only after one Host.runOnce.
        Host.runOnce();
        DialogFragment fragment = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("rate");
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void choose(AlertDialog dialog, int row) {
        ListView rows = dialog.getListView();
        // position and id are both the row index.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        Host.runOnce();
    }
}

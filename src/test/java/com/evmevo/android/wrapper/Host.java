package com.evmevo.android.wrapper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import feedserver.FeedServer;
import unnamed.AppConfig;

/**
 * The host's part that Robolectric leaves to the caller: the local feed server, delivering the
 * intents that the app starts services with, and letting the main looper and the app's threads run
 * until a condition holds.
 */
public final class Host {

    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static Application owner;

    private Host() {
    }

    /** Starts the local feed server and points the app's config at it. */
    public static FeedServer startServer() {
        FeedServer server = FeedServer.start(0);
        AppConfig.getInstance().apiBaseUrl = server.baseUrl();
        return server;
    }

    /** Launches the activity that the manifest's launcher intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the app (main looper, started services, its own threads) until done holds or 15 s pass. */
    public static boolean runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            runOnce();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** Idles the main looper and hands each started service its intent, as the system would. */
    @SuppressWarnings("unchecked")
    public static void runOnce() {
        shadowOf(Looper.getMainLooper()).idle();
        if (owner != RuntimeEnvironment.getApplication()) {
            // A new test has a new application: the last test's services are gone with its own.
            services.clear();
            owner = RuntimeEnvironment.getApplication();
        }
        ShadowApplication app = shadowOf(owner);
        Intent intent;
        while ((intent = app.getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> controller = services.get(name);
            if (controller == null || shadowOf(controller.get()).isStoppedBySelf()) {
                if (controller != null) {
                    controller.destroy();
                }
                try {
                    controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(name, controller);
            }
            controller.withIntent(intent).startCommand(0, 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the image loads that a test leaves in flight land on its own screens, and drops the
     * service starts that they ask for, which would otherwise reach the next test and name posts
     * that its fresh database lacks. Runs until a round leaves neither.
     */
    public static void settleImageLoads() throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        boolean dropped;
        do {
            while (isLoading()) {
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
            dropped = false;
            while (app.getNextStartedService() != null) {
                dropped = true;
            }
        } while (dropped || isLoading());
    }

    private static boolean isLoading() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().equals("unnamed.BitmapLoaderThread") && t.isAlive()
                    && t.getState() != Thread.State.WAITING) {
                return true;
            }
        }
        return false;
    }

    /** Whether a thread of the app's named class is alive. */
    public static boolean isRunning(String threadClass) {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.isAlive() && t.getClass().getName().equals(threadClass)) {
                return true;
            }
        }
        return false;
    }

    /** The running instance of a service, if one was started. */
    public static Service service(Class<? extends Service> type) {
        ServiceController<? extends Service> controller = services.get(type.getName());
        return controller == null ? null : controller.get();
    }

    /** Draws the window's decor view into a PNG file. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

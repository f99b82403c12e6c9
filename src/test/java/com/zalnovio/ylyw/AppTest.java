package com.zalnovio.ylyw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.ShopServer;

import com.loopj.android.http.AsyncHttpClient;
import com.zalnovio.ylyw.http.HttpUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the backend stand-in for each test; helpers to wait for its answers and read the screen. Its TLS
 * runs on the JDK's own security providers, which Conscrypt would stand before.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTest {
    protected ShopServer server;
    protected ActivityController<MainActivity> mainController;

    /** Requests handed to the app's HTTP client and not yet run to their end (answer or failure handed on). */
    private static final AtomicInteger requests = new AtomicInteger();
    /** The app's HTTP client runs its requests here, so that they are counted. */
    private static final ThreadPoolExecutor requestPool =
            new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>()) {
                @Override
                public void execute(Runnable request) {
                    requests.incrementAndGet();
                    super.execute(request);
                }

                @Override
                protected void afterExecute(Runnable request, Throwable error) {
                    requests.decrementAndGet();
                }
            };

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start();
        Field client = HttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        ((AsyncHttpClient) client.get(null)).setThreadPool(requestPool);
    }

    @After
    public void stopServer() throws Exception {
        settle(); // answers left for a test that ended are never handled, and would hold up the next
        server.stop();
    }

    /** Runs the main looper until the condition holds: answers come back on other threads. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Waits until every request the app sent is answered and handled, and no picture is being loaded. */
    public static void settle() throws Exception {
        waitFor(() -> requests.get() == 0 && !loadingImages() && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Glide's loader threads wait on their queues when they have nothing to do. */
    private static boolean loadingImages() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("fifo-pool-thread") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    public MainActivity launchMain() throws Exception {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return mainController.get();
    }

    public static Fragment tab(Activity main, int index) {
        click(((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(index));
        for (Fragment fragment : tabFragments(main)) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /** The tabs' fragments, in the order they were added; the image loader adds one of its own beside them. */
    public static List<Fragment> tabFragments(Activity main) {
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment fragment : main.getFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_content) {
                tabs.add(fragment);
            }
        }
        return tabs;
    }

    /** The last request the server got on this path (or app.php call "c.a"). */
    public Map<String, String> lastRequest(String call) {
        for (int i = server.requests.size() - 1; i >= 0; i--) {
            Map<String, String> p = server.requests.get(i);
            if (call.equals(p.get("path")) || call.equals(p.get("c") + "." + p.get("a"))) {
                return p;
            }
        }
        return null;
    }

    /** A tap: bound click listeners ignore a second tap until the looper has run. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen started, checked to be the given one. */
    public static Intent started(Class<?> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of all text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}

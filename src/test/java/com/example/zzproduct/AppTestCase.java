package com.example.zzproduct;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.example.zzproduct.app.AppApplication;
import com.example.zzproduct.ui.fragment.FragmentSort;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.StubApiServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Robolectric starts it (AppApplication from the manifest) against the stub API
 * server, started fresh for every test on the address the app's setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StubApiServer server;

    @Before
    public void startServer() {
        // The field is static, so a fragment left by an earlier test would otherwise carry over
        // into this one.
        FragmentSort.fragment = null;
        // The stub must listen on the port named in the app's server_url setting, so that setting
        // has to carry an explicit port; Uri.getPort() gives -1 without one.
        Uri url = Uri.parse(AppApplication.getMetaDataValue(RuntimeEnvironment.getApplication(), "server_url"));
        server = StubApiServer.start(url.getPort());
    }

    @After
    public void stopServer() {
        server.stop();
        // This undoes scheduler hooks set by holdRequests or by a test, so they cannot leak into
        // the next test.
        RxJavaPlugins.reset();
    }

    /** Holds the app's requests, which run on RxJava's io scheduler, until the test runs them. */
    public static List<Runnable> holdRequests() {
        List<Runnable> held = new ArrayList<>();
        // Every task the app puts on the io scheduler becomes a Runnable in this list, and nothing
        // runs until runAll.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(held::add));
        return held;
    }

    /** Runs the held requests in the order they were made. */
    public static void runAll(List<Runnable> held) {
        while (!held.isEmpty()) held.remove(0).run();
    }

    /** Runs the main looper until the condition holds: the app's requests answer on other threads. */
    public static void await(BooleanSupplier condition) {
        // 400 rounds of 25 ms gives roughly 10 s of sleep before the wait fails.
        for (int i = 0; i < 400; i++) {
            // Idling first runs main-thread callbacks that are already posted before the condition
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() drives the activity through create, start and resume, so its views are laid out.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The activity that the given one started last, launched as Android would. */
    public static Intent nextStarted(Activity from) {
        // This takes the intent off the queue, so a second call returns the next one, or null when
        // none is left.
        return shadowOf(from).getNextStartedActivity();
    }
}

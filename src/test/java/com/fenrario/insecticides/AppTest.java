package com.fenrario.insecticides;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.fenrario.insecticides.dal.DatabaseHandler;
import com.fenrario.insecticides.dal.Pref;
import com.fenrario.insecticides.util.Worker;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.AdminServer;

/**
 * Each test gets a new app, an empty database and a fresh stand-in admin server on port 80,
 * which stubs/hosts makes the app's fixed hosts resolve to.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Context app;
    protected AdminServer server;
    private final List<Thread> tasks = new CopyOnWriteArrayList<Thread>();

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The database singleton keeps the context of the app it was first built for.
        Field instance = DatabaseHandler.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((DatabaseHandler) instance.get(null)).close();
        }
        instance.set(null, null);
        // A thread per task, as a fresh pool thread would be.
        ShadowPausedAsyncTask.overrideExecutor(runnable -> {
            Thread task = new Thread(runnable);
            tasks.add(task);
            task.start();
        });
        server = AdminServer.start(80);
    }

    /** Lets the test's background tasks end before the next test's app and server. */
    @After
    public void stopServer() throws InterruptedException {
        for (int i = 0; i < tasks.size(); i++) {
            tasks.get(i).join(10000);
        }
        server.stop();
    }

    /** Stores the server's products of the language as the app's first load does. */
    protected void storeProducts(String language) throws Exception {
        Worker.getProductsDbVersionLanguage(app, null, "1", language);
        waitFor(() -> language.equals(Pref.Read(app, "languageSelected ")));
    }

    protected void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Lets background work that should change nothing have its time. */
    protected void settle() throws Exception {
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}

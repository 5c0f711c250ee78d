package com.evsavex.healthcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import backendstub.BackendServer;
import com.evsavex.healthcare.ui.activity.LoginActivity;
import com.evsavex.healthcare.ui.activity.MainActivity;
import com.evsavex.healthcare.utils.SearchHistoryCache;
import com.evsavex.healthcare.utils.SharePreferenceUtil;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Runs the app's own screens against the backend stand-in, started on a free local port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // a fresh process: the app's cached preferences singletons start empty
        for (Class<?> type : new Class<?>[] {SharePreferenceUtil.class, SearchHistoryCache.class}) {
            Field instance = type.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        server = BackendServer.start("127.0.0.1", 0, "stubs/backend/seed.json");
        System.setProperty("healthcare.baseUrl", server.baseUrl());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Runs the main looper, its clock moving on as in real time, until the condition holds (replies
     * arrive on background threads).
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending replies and frames run for a while. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The activity that the given one started next, created and resumed. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through LoginActivity and returns the MainActivity it opens. */
    protected MainActivity login(String account, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.login_account_et, account);
        type(login, R.id.login_pwd_et, password);
        click(login, R.id.login_button);
        waitFor(() -> login.isFinishing());
        return next(login, MainActivity.class);
    }
}

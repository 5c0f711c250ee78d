package com.evsavex.healthcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import backendstub.BackendServer;
import com.evsavex.healthcare.db.UserDaoProvider;
import com.evsavex.healthcare.ui.activity.LoginActivity;
import com.evsavex.healthcare.ui.activity.MainActivity;
import com.evsavex.healthcare.ui.activity.OrderDetailActivity;
import com.evsavex.healthcare.utils.SearchHistoryCache;
import com.evsavex.healthcare.utils.SharePreferenceUtil;
import com.evsavex.healthcare.utils.Utils;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;
import com.google.gson.JsonParser;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import android.widget.ListView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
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

    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        T activity = controller.setup().get();
        controllers.put(activity, controller);
        return activity;
    }

    /** The user comes back to this screen from the one above it. */
    protected static void returnTo(Activity activity) {
        controllers.get(activity).pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The finished child hands its result to the parent that started it for one. */
    protected static void resultTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(parent).getNextStartedActivityForResult();
        } while (!started.intent.getComponent().getClassName().equals(child.getClass().getName()));
        shadowOf(parent).callOnActivityResult(started.requestCode, shadowOf(child).getResultCode(),
                parceled(shadowOf(child).getResultIntent()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the wheels' entries of the picker shown last and confirms. */
    protected static void pick(int... values) {
        List<NumberPicker> wheels = wheels();
        for (int i = 0; i < values.length; i++) {
            try {
                Method setValue = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
                setValue.setAccessible(true);
                setValue.invoke(wheels.get(i), values[i], true);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    /** Whether a dialog showing this text is open. */
    protected static boolean dialogShows(String text) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            ArrayList<View> found = new ArrayList<>();
            dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (dialog.isShowing() && !found.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** Waits until an expense screen shows the day price the backend's price list gives. */
    protected static void waitForPrices(Activity expense, String dayPrice) {
        EditText day = expense.findViewById(R.id.expense_day).findViewById(R.id.center_edit);
        waitFor(() -> dayPrice.contentEquals(day.getText()));
    }

    /** Turns the receipt switch off, as a finger would: its listener hears at the end of the slide. */
    protected static void noReceipt(Activity activity) {
        ((SwitchButton) activity.findViewById(R.id.switchbutton)).setChecked(false);
        waitFor(() -> "提交".equals(text(activity, R.id.submit)));
    }

    protected static void headRight(Activity activity) {
        click(activity.findViewById(R.id.head), R.id.title_right);
    }

    protected static void headBack(Activity activity) {
        click(activity.findViewById(R.id.head), R.id.title_back);
    }

    /** Picks an entry of the bottom action sheet shown last. */
    protected static void pickAction(String label) {
        ListView actions = ShadowDialog.getLatestDialog().findViewById(R.id.buttons);
        for (int i = 0; i < actions.getAdapter().getCount(); i++) {
            if (label.equals(actions.getAdapter().getItem(i))) {
                actions.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no action " + label);
    }

    /** Confirms the CommonDialog shown last. */
    protected static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The activity that the given one started next, created and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, parceled(intent));
    }

    /** The intent as another screen receives it on a device: a copy, through a Parcel. */
    protected static Intent parceled(Intent intent) {
        if (intent == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(AppTestBase.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    protected static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NetworkInfo network;

    /** Takes the network away, or gives it back. */
    protected static void online(boolean on) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on) network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(on ? network : null);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The rows of a list screen's RecyclerView once its adapter holds some. */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> rows(View list) {
        RecyclerView recycler = (RecyclerView) list;
        waitFor(() -> recycler.getAdapter() != null);
        return ((BaseQuickAdapter<T, ?>) recycler.getAdapter()).getData();
    }

    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The visible wheels of the picker dialog shown last. */
    protected static List<NumberPicker> wheels() {
        List<NumberPicker> found = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, found);
        found.removeIf(wheel -> wheel.getVisibility() != View.VISIBLE);
        return found;
    }

    protected static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /** Clicks the view showing this text, inside root. */
    protected static void clickText(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        views.removeIf(view -> !text.contentEquals(view.getText()));
        assertEquals(text, 1, views.size());
        assertTrue(views.get(0).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits, as a user waits for the list's spinner, until a list page shows its rows and has ended
     * its refresh and any next page that its last row asked for (pull to refresh is off meanwhile).
     */
    protected static void waitForSpinner(View page) {
        SwipeRefreshLayout spinner = page.findViewById(R.id.home_orders_refresh);
        RecyclerView list = page.findViewById(R.id.home_orders_list);
        waitFor(() -> !spinner.isRefreshing() && spinner.isEnabled() && !list.isLayoutRequested());
    }

    /** The view of the page a ViewPager of fragments shows now. */
    protected static View currentPage(ViewPager pager) {
        waitFor(() -> pager.getAdapter() != null);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        waitFor(() -> page.getView() != null);
        return page.getView();
    }

    /** Sends one call to the backend stand-in as the logged-in user, the way the app does. */
    protected JsonObject call(String path, JsonObject body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("token", UserDaoProvider.getUserDao().getUser().getSession());
            connection.getOutputStream().write(Utils.encodeString(body.toString()).getBytes(StandardCharsets.UTF_8));
            String reply = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(Utils.decodeString(reply)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Opens an order's detail, as the lists do, once it has loaded. */
    protected static OrderDetailActivity openOrder(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        OrderDetailActivity detail = start(OrderDetailActivity.class, intent);
        waitFor(() -> orderId.equals(text(detail, R.id.order_id)));
        return detail;
    }

    /** Picks an entry of the order detail's action menu. */
    protected static void orderAction(OrderDetailActivity detail, String label) {
        headRight(detail);
        pickAction(label);
    }

    /** The order as the backend holds it. */
    protected JsonObject orderOnServer(String orderId) {
        JsonObject body = new JsonObject();
        body.addProperty("orderid", orderId);
        return call("order/query", body).getAsJsonObject("data");
    }

    /** Saves a draft order (patient only) as the patient step does. */
    protected void addDraftOrder(String patientName) {
        JsonObject body = new JsonObject();
        JsonObject patient = new JsonObject();
        patient.addProperty("patientName", patientName);
        patient.addProperty("sexName", "女");
        body.add("orderInfo", patient);
        body.addProperty("saveFlag", 0);
        assertEquals(0, call("order/add-order", body).get("errorCode").getAsInt());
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

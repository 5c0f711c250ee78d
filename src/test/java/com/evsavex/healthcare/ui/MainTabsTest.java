/*
 * Covers the main screen after login. It checks the startup loads that fill shared preferences and
 * show the version dialog, and the offer to download a newer version. It also checks the return to
 * login once the server expires the session, and the profile tab with its settings and logout.
 * Dialogs are found among Robolectric's shown dialogs, and started activities are read from the
 * shadow of the activity that started them.
 */
package com.evsavex.healthcare.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;
import com.evsavex.healthcare.AppTestBase;
import com.evsavex.healthcare.R;
import com.evsavex.healthcare.db.UserDaoProvider;
import com.evsavex.healthcare.ui.activity.AgreementActivity;
import com.evsavex.healthcare.ui.activity.LoginActivity;
import com.evsavex.healthcare.ui.activity.MainActivity;
import com.evsavex.healthcare.ui.activity.MineActivity;
import com.evsavex.healthcare.ui.activity.SettingActivity;
import com.evsavex.healthcare.ui.activity.VersionInfoActivity;
import com.evsavex.healthcare.utils.SharePreferenceUtil;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainTabsTest extends AppTestBase {

    /**
     * Returns the first shown dialog that contains an update_content view, or null when none does,
     * which is how the version dialog is recognised.
     */
    private static Dialog versionDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.update_content) != null) return dialog;
        }
        return null;
    }

    @Test
    public void startupCachesListsAndShowsTheSameVersionNoteOnce() {
        MainActivity main = login("admin", "123456");
        SharePreferenceUtil prefs = SharePreferenceUtil.getInstance(main);
        // Startup fills the dept, workers and user_info preferences and shows the version dialog
        // later, so the test waits for all four.
        waitFor(() -> !prefs.getString("spinner_dept").isEmpty() && !prefs.getString("spinner_workers").isEmpty()
                && !prefs.getString("user_info").isEmpty() && versionDialog() != null);
        assertTrue(prefs.getString("spinner_service").contains("二对一"));
        assertEquals("已是最新版本", ((TextView) versionDialog().findViewById(R.id.update_content)).getText().toString());

        // Forgets earlier dialogs, so only a dialog from the second start would count, and none
        // appears for an unchanged version.
        ShadowDialog.reset();
        start(MainActivity.class, null);
        settle();
        assertNull(versionDialog());
    }

    @Test
    public void newerVersionOffersTheDownload() {
        server.publishVersion(2, "2.0", "修复问题");
        MainActivity main = login("admin", "123456");
        waitFor(() -> versionDialog() != null);
        Dialog update = versionDialog();
        assertEquals("版本号：2.0", ((TextView) update.findViewById(R.id.version)).getText().toString());
        // The update button opens the download address through an ACTION_VIEW intent.
        update.findViewById(R.id.update_button).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://nc.service.example/download/healthcare.apk", download.getDataString());
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        MainActivity main = login("admin", "123456");
        waitFor(() -> versionDialog() != null);
        // Sessions expire after the first dialog shows. The request made by switching to tab 1 is
        // then rejected, which finishes the main screen and starts login.
        server.expireSessions();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileScreensAndLogout() {
        MainActivity main = login("admin", "123456");
        waitFor(() -> !SharePreferenceUtil.getInstance(main).getString("user_info").isEmpty());
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(2);
        // Runs queued main-looper work, so the profile tab shows the cached name.
        shadowOf(main.getMainLooper()).idle();
        assertEquals("王丽", ((TextView) main.findViewById(R.id.realname)).getText().toString());

        click(main, R.id.user_info);
        MineActivity mine = next(main, MineActivity.class);
        assertEquals("护士长", ((TextView) mine.findViewById(R.id.work).findViewById(R.id.item_right)).getText().toString());

        click(main, R.id.setting_button);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.setting_button);
        VersionInfoActivity version = next(setting, VersionInfoActivity.class);
        assertEquals("版本号：V1.0", ((TextView) version.findViewById(R.id.version)).getText().toString());

        click(setting, R.id.logout);
        // Confirms the logout dialog with its right button.
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        shadowOf(main.getMainLooper()).idle();
        // Logout deletes the stored user and finishes both screens before starting login.
        assertFalse(UserDaoProvider.getUserDao().isLoggedIn());
        assertTrue(setting.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.agreements);
        next(login, AgreementActivity.class);
    }
}

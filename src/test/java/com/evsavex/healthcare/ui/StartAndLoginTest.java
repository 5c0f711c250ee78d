/*
 * Covers start-up and login. A launch with no logged-in user is sent to LoginActivity, and a
 * successful login stores the user and fills the home list with the server's orders. Bad input is
 * refused in a fixed order: account length first, then password length, then the server's answer.
 */
package com.evsavex.healthcare.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavex.healthcare.AppTestBase;
import com.evsavex.healthcare.bean.OrderInfo;
import com.evsavex.healthcare.R;
import com.evsavex.healthcare.db.UserDaoProvider;
import com.evsavex.healthcare.ui.activity.LoginActivity;
import com.evsavex.healthcare.ui.activity.MainActivity;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class StartAndLoginTest extends AppTestBase {

    @Test
    public void launcherSendsLoggedOutUserToLogin() {
        MainActivity main = start(MainActivity.class, null);
        // Without a logged-in user, MainActivity finishes at once and its next started activity is
        // LoginActivity.
        assertTrue(main.isFinishing());
        next(main, LoginActivity.class);
    }

    @Test
    public void loginStoresUserAndHomeListShowsServerOrders() {
        MainActivity main = login("admin", "123456");
        assertEquals("王丽", UserDaoProvider.getUserDao().getUser().getRealName());
        RecyclerView list = main.findViewById(R.id.home_orders_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // "to charge": the placed orders not yet paid, the one ending first on top
        List<OrderInfo> rows = ((BaseQuickAdapter<OrderInfo, ?>) list.getAdapter()).getData();
        assertEquals(Arrays.asList("赵丽", "李明"), Arrays.asList(rows.get(0).getPatientName(), rows.get(1).getPatientName()));
    }

    @Test
    public void loginChecksLengthsThenServerAnswer() {
        LoginActivity login = start(LoginActivity.class, null);
        // The account must have 3 to 15 characters. "ab" has 2, so login is refused before the
        // password is even checked.
        type(login, R.id.login_account_et, "ab");
        type(login, R.id.login_pwd_et, "123456");
        click(login, R.id.login_button);
        assertEquals("请输入3-15位账号！", lastToast());
        type(login, R.id.login_account_et, "admin");
        // The password must have 6 to 18 characters, and "12345" has 5.
        type(login, R.id.login_pwd_et, "12345");
        click(login, R.id.login_button);
        assertEquals("请输入6-18位密码！", lastToast());
        // A well-formed wrong password passes both local checks and reaches the server. After the
        // error toast the login screen stays open and no user is stored.
        type(login, R.id.login_pwd_et, "wrong-password");
        click(login, R.id.login_button);
        waitFor(() -> "账号或密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserDaoProvider.getUserDao().isLoggedIn());
    }
}

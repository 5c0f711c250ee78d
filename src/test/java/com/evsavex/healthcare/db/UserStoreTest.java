/*
 * Exercises the user store from UserDaoProvider directly, without any screen. Saving a user makes
 * the store report a login until that user is deleted. The user with the latest login mark time is
 * the one returned. Saving an existing id again updates its row, and a user with an empty session
 * never counts as logged in.
 */
package com.evsavex.healthcare.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SQLite user store that login, the session header and logout rest on. */
@RunWith(RobolectricTestRunner.class)
public class UserStoreTest {

    /**
     * Builds a complete user whose username and real name derive from the id, so later checks can
     * tell which row came back.
     */
    private static UserInfo user(String id, String session, long loginTime) {
        UserInfo user = new UserInfo();
        user.setUserId(id);
        user.setUsername("user" + id);
        user.setRealName("Name " + id);
        user.setSession(session);
        user.setLoginMarkTime(new Date(loginTime));
        return user;
    }

    @Test
    public void savedUserIsLoggedInUntilDeleted() {
        UserDao dao = UserDaoProvider.getUserDao();
        // Each test expects an empty store when it starts.
        assertFalse(dao.isLoggedIn());
        assertNull(dao.getUser());

        assertEquals(0, dao.saveUser(user("7", "token-a", 1000)));
        assertTrue(dao.isLoggedIn());
        assertEquals("token-a", dao.getUser().getSession());

        assertEquals(1, dao.deleteUser("7"));
        assertFalse(dao.isLoggedIn());
    }

    @Test
    public void newestLoginWinsAndSavingAgainUpdatesTheRow() {
        UserDao dao = UserDaoProvider.getUserDao();
        // User 2 carries login time 2000 against 1000 for user 1, so user 2 is the one returned.
        dao.saveUser(user("1", "old", 1000));
        dao.saveUser(user("2", "newer", 2000));
        assertEquals("2", dao.getUser().getUserId());

        // Only the session and login time are set here, yet the real name checked below must
        // survive from the first save of id 1.
        UserInfo again = new UserInfo();
        again.setUserId("1");
        again.setSession("fresh");
        again.setLoginMarkTime(new Date(3000));
        assertEquals(0, dao.saveUser(again));
        UserInfo newest = dao.getUser();
        assertEquals("1", newest.getUserId());
        assertEquals("fresh", newest.getSession());
        assertEquals("Name 1", newest.getRealName());
    }

    @Test
    public void userWithoutSessionIsNotLoggedIn() {
        UserDao dao = UserDaoProvider.getUserDao();
        // The row is saved, but its empty session keeps the store from reporting a login.
        dao.saveUser(user("3", "", 1000));
        assertFalse(dao.isLoggedIn());
    }
}

/*
 * Keeps login users in one SQLite table, one row per user id, and treats the row with the newest
 * login time as the current user. Each operation opens a fresh helper with openDb, does its work,
 * then closes the database and clears the helper in finally, so no connection stays open between
 * calls. Delete and read failures are rethrown as SQLiteException carrying only the original
 * message text, while upsert catches them and reports -1.
 */
package com.evsavex.healthcare.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.evsavex.healthcare.App;

import java.util.Date;

public class SqliteUserDao implements UserDao {

    private static final String TABLE_NAME = "evsavex_user";

    private static final String COL_USERID = "userid";
    private static final String COL_USERNAME = "username";
    private static final String COL_REALNAME = "realname";
    private static final String COL_SESSION = "session";
    private static final String COL_LOGINMARKTIME = "loginmarktime";

    private static final String[] userIdColumns = {COL_USERID};
    private static final String[] allColumns = {
            COL_USERID, COL_USERNAME, COL_REALNAME, COL_SESSION, COL_LOGINMARKTIME};

    /**
     * Non-null only between openDb and closeDb inside one synchronized operation.
     */
    private DatabaseHelper dbHelper = null;

    /**
     * The context is not stored; openDb builds each helper from App.getInstance(), so App.onCreate
     * must have run before any operation.
     */
    SqliteUserDao(Context context) {
    }

    // 每次操作前新建数据库帮助类，操作完成后释放
    private synchronized void openDb() {
        dbHelper = new DatabaseHelper(App.getInstance());
    }

    private synchronized void closeDb() {
        dbHelper = null;
    }

    /**
     * Schema version 1, and onUpgrade does nothing, so raising the version alters no existing
     * table.
     */
    public class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            super(context, "evsavex_user.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // _id is the row key, so user ids are not unique at the schema level; upsert keeps
            // them unique by querying before it inserts. loginmarktime holds epoch milliseconds
            // from Date.getTime().
            db.execSQL("create table " + TABLE_NAME + " (_id INTEGER PRIMARY KEY," +
                    COL_USERID + " TEXT," +
                    COL_USERNAME + " TEXT," +
                    COL_REALNAME + " TEXT," +
                    COL_SESSION + " TEXT," +
                    COL_LOGINMARKTIME + " DOUBLE)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }


    /**
     * The caller must position the cursor on a row whose query included every column in
     * allColumns. A stored time of 0, which is what insert writes for a missing time, comes back
     * as new Date(0).
     */
    private UserInfo cursorToUser(Cursor cursor) {
        UserInfo user = new UserInfo();
        user.setUserId(cursor.getString(cursor.getColumnIndex(COL_USERID)));
        user.setUsername(cursor.getString(cursor.getColumnIndex(COL_USERNAME)));
        user.setSession(cursor.getString(cursor.getColumnIndex(COL_SESSION)));
        long millisecond = cursor.getLong(cursor.getColumnIndex(COL_LOGINMARKTIME));
        user.setLoginMarkTime(new Date(millisecond));
        user.setRealName(cursor.getString(cursor.getColumnIndex(COL_REALNAME)));
        return user;
    }

    /**
     * Returns upsert's result: 0 on success, -1 otherwise.
     */
    @Override
    public synchronized int saveUser(UserInfo user) {
        return upsert(user);
    }

    /**
     * Returns the number of rows removed, 0 when none match. String.valueOf turns a null id into
     * the text "null", which matches only rows that store that literal.
     */
    @Override
    public synchronized int deleteUser(String userId) {

        SQLiteDatabase sdb = null;
        try {
            openDb();
            sdb = dbHelper.getWritableDatabase();
            return sdb.delete(TABLE_NAME, COL_USERID + " = ?", new String[]{String.valueOf(userId)});
        } catch (Exception e) {
            throw new SQLiteException(e.toString());
        } finally {
            if (sdb != null) {
                sdb.close();
            }
            closeDb();
        }
    }

    /**
     * Returns null for an empty table. Otherwise it returns the row with the largest
     * loginmarktime; for example, with rows stamped 1000 and 2000 it returns the 2000 row.
     */
    @Override
    public synchronized UserInfo getUser() {
        SQLiteDatabase sdb = null;
        Cursor cursor = null;
        UserInfo user = null;
        try {
            openDb();
            sdb = dbHelper.getReadableDatabase();
            cursor = sdb.query(TABLE_NAME, allColumns, null, null, null, null, COL_LOGINMARKTIME + " DESC");

            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                user = cursorToUser(cursor);
            }
            return user;
        } catch (Exception e) {
            throw new SQLiteException(e.toString());
        } finally {
            if (sdb != null) {
                sdb.close();
            }
            if (cursor != null) {
                cursor.close();
            }
            closeDb();
        }
    }

    /**
     * Runs the same query as getUser and reports true only when it returns zero rows; the early
     * return false still runs the finally cleanup.
     */
    public synchronized boolean isEmpty() {
        SQLiteDatabase sdb = null;
        Cursor cursor = null;
        try {
            openDb();
            sdb = dbHelper.getReadableDatabase();
            cursor = sdb.query(TABLE_NAME, allColumns, null, null, null, null, COL_LOGINMARKTIME + " DESC");
            if (cursor != null && cursor.getCount() != 0) {
                return false;
            }
        } catch (Exception e) {
            throw new SQLiteException(e.toString());
        } finally {
            if (sdb != null) {
                sdb.close();
            }
            if (cursor != null) {
                cursor.close();
            }
            closeDb();
        }
        return true;
    }

    /**
     * Short-circuits: an empty table gives false after one query. Otherwise getUser runs twice,
     * and the newest user must have a non-empty session. Each call takes the lock separately.
     */
    @Override
    public boolean isLoggedIn() {
        return !isEmpty() && getUser() != null && !TextUtils.isEmpty(getUser().getSession());
    }

    /**
     * Returns 0 on success. Returns -1 when the update changes anything but exactly one row, or
     * the insert fails. An exception is logged, rolls back, and returns -1.
     */
    private synchronized int upsert(UserInfo user) {
        int ret = 0;
        SQLiteDatabase sdb = null;
        String whereClause = COL_USERID + "=?";
        // A null user id becomes the text "null" here, yet the insert branch binds the real null,
        // so a later upsert with a null id will not find that row.
        String[] userIdArgs = {String.valueOf(user.getUserId())};
        try {
            openDb();
            sdb = dbHelper.getWritableDatabase();
            // The existence check and the write run in one transaction, so they commit together.
            sdb.beginTransaction();
            Cursor cursor = sdb.query(TABLE_NAME, null, whereClause, userIdArgs,
                    null, null, null);
            // Update branch: only non-null fields are written, so null fields keep their stored
            // values. A user carrying only a new session changes just that column. If every field
            // is null, the ContentValues stay empty, SQLiteDatabase.update throws, and the catch
            // returns -1.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.close();
                ContentValues values = new ContentValues();
                if (user.getUsername() != null) {
                    values.put(COL_USERNAME, user.getUsername());
                }
                if (user.getRealName() != null) {
                    values.put(COL_REALNAME, user.getRealName());
                }
                if (user.getSession() != null) {
                    values.put(COL_SESSION, user.getSession());
                }
                if (user.getLoginMarkTime() != null) {
                    values.put(COL_LOGINMARKTIME, user.getLoginMarkTime().getTime());
                }
                int i = sdb.update(TABLE_NAME, values, whereClause, userIdArgs);
                // More than one row with this user id makes i greater than 1. The result becomes
                // -1, but the update is still committed, because setTransactionSuccessful runs
                // afterwards.
                if (i != 1) {
                    ret = -1;
                }
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                // Insert branch: StatementBinder stores null strings as SQL NULL, and a missing
                // login time is stored as 0.
                String sql = "INSERT INTO " + TABLE_NAME +
                        " (" +
                        COL_USERID + "," +
                        COL_USERNAME + "," +
                        COL_REALNAME + "," +
                        COL_SESSION + "," +
                        COL_LOGINMARKTIME +
                        ") VALUES (?,?,?,?,?)";
                SQLiteStatement stmt = sdb.compileStatement(sql);
                StatementBinder.bindString(stmt, 1, user.getUserId());
                StatementBinder.bindString(stmt, 2, user.getUsername());
                StatementBinder.bindString(stmt, 3, user.getRealName());
                StatementBinder.bindString(stmt, 4, user.getSession());
                StatementBinder.bindLong(stmt, 5, user.getLoginMarkTime() != null ? user.getLoginMarkTime().getTime() : 0);

                long rowId = stmt.executeInsert();
                if (rowId == -1) {
                    ret = -1;
                }
            }
            // Reached only when nothing threw. endTransaction in finally then commits; after an
            // exception it rolls back instead.
            sdb.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            ret = -1;
        } finally {
            // sdb stays null when getWritableDatabase fails, and in that case no transaction was
            // begun, so nothing needs ending.
            if (sdb != null) {
                sdb.endTransaction();
                sdb.close();
            }
            closeDb();
        }
        return ret;
    }
}

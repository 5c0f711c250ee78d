/*
 * Static helpers that bind SQLiteStatement parameters by 1-based position; bindString binds SQL
 * NULL for a null value instead of a string, and bindLong passes the value straight through.
 */
package com.evsavex.healthcare.db;

import android.database.sqlite.SQLiteStatement;

public abstract class StatementBinder {

    public static void bindString(final SQLiteStatement stmt, final int position, final String value) {
        if (value != null) {
            stmt.bindString(position, value);
        } else {
            stmt.bindNull(position);
        }
    }

    public static void bindLong(final SQLiteStatement stmt, final int position, final long value) {
        stmt.bindLong(position, value);
    }


}

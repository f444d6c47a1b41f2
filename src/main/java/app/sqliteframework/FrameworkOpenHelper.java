/*
 * Holds the same five settings as OpenHelperConfiguration, in final fields, as an OpenHelper that
 * a factory can return; it declares no method that opens a database.
 */
package app.sqliteframework;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.sqlite.OpenHelper;

/**
 * A database helper over the platform's SQLite (the role of androidx.sqlite's
 * FrameworkSQLiteOpenHelper).
 */
public final class FrameworkOpenHelper implements OpenHelper {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;

    /**
     * Arguments go straight into fields with no checks. Their order matches
     * OpenHelperConfiguration's constructor, so a configuration's values can be passed across
     * one-to-one.
     */
    public FrameworkOpenHelper(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}

/*
 * Builds the SQLite open helper for a database stored in the no-backup directory. The
 * configuration must name the database, and the result is a FrameworkOpenHelper with
 * useNoBackupDirectory and allowDataLossOnRecovery both set to true.
 */
package app.work;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.sqlite.OpenHelper;
import app.sqlite.OpenHelperConfiguration;
import app.sqlite.OpenHelperFactory;
import app.sqliteframework.FrameworkOpenHelper;

import com.google.android.gms.internal.ads.gz0;

public final class NoBackupDatabaseFactory implements OpenHelperFactory {
    public final Context context;

    public NoBackupDatabaseFactory(Context context) {
        this.context = context;
    }

    @Override
    public final OpenHelper create(OpenHelperConfiguration configuration) {
        Context context = this.context;
        gz0.g(context, "$context");
        String name = configuration.name;
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        gz0.g(callback, "callback");
        // A null or empty name throws IllegalArgumentException; for example, a configuration meant
        // for an in-memory database, which has no name, is rejected here.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
        }
        // The two true arguments become useNoBackupDirectory and allowDataLossOnRecovery; config
        // only carries them to the FrameworkOpenHelper constructor.
        OpenHelperConfiguration config = new OpenHelperConfiguration(context,name,callback,true,true);
        return new FrameworkOpenHelper(config.context,
                config.name,
                config.callback,
                config.useNoBackupDirectory,
                config.allowDataLossOnRecovery);
    }
}

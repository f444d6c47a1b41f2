package app.sqlite;

import android.content.Context;

import androidx.fragment.app.u0_2;

/**
 * What a database helper is made with (the role of androidx.sqlite's
 * SupportSQLiteOpenHelper.Configuration).
 */
public final class OpenHelperConfiguration {
    public final Context context;
    public final String name;
    public final u0_2 callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;

    public OpenHelperConfiguration(Context context, String name, u0_2 callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}

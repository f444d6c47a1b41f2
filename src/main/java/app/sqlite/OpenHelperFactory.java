package app.sqlite;

/**
 * Makes the helper that opens a database (the role of androidx.sqlite's
 * SupportSQLiteOpenHelper.Factory).
 */
public interface OpenHelperFactory {
    OpenHelper create(OpenHelperConfiguration configuration);
}

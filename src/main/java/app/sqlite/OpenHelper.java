package app.sqlite;

/**
 * Opens and holds one SQLite database (the role of androidx.sqlite's SupportSQLiteOpenHelper).
 */
public interface OpenHelper {
}

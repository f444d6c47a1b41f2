package androidx.sqlite.db;

/**
 * Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (not served), with the one member the program names:
 * its Callback, the callback a database helper calls to create or upgrade its database.
 */
public interface SupportSQLiteOpenHelper {
    abstract class Callback {
    }
}

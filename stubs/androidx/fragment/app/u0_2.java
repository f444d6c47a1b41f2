package androidx.fragment.app;

/**
 * Stand-in, under this minified name, for androidx.sqlite's SupportSQLiteOpenHelper.Callback: the
 * callback a database helper calls to create or upgrade its database.
 */
public abstract class u0_2 {
}

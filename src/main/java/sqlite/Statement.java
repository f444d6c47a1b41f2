package sqlite;

/**
 * A compiled SQL statement (the role of androidx.sqlite's SupportSQLiteStatement).
 */
public interface Statement {
    long executeInsert();
}

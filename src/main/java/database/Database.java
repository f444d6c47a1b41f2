package database;

/**
 * The database a shared statement runs on (the role of Room's RoomDatabase).
 */
public abstract class Database {
}

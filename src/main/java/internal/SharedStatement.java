package internal;

import database.Database;

import sqlite.Statement;

/**
 * A statement compiled once and reused by one caller at a time (the role of Room's
 * SharedSQLiteStatement): acquire takes it, release gives it back.
 */
public abstract class SharedStatement {
    public Database database;

    public SharedStatement(int kind) {
    }

    public SharedStatement(Database database) {
        this.database = database;
    }

    public abstract Statement acquire();

    public abstract void release(Statement statement);
}

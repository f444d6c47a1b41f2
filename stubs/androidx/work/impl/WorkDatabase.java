package androidx.work.impl;

import app.model.WorkSpecDao;

/**
 * Stand-in for WorkManager's Room database (work-runtime), with the members the program's copy of
 * WorkManager's scheduling code uses: its WorkSpec table and transactions.
 */
public abstract class WorkDatabase {
    public abstract WorkSpecDao workSpecDao();

    public abstract void beginTransaction();

    public abstract void setTransactionSuccessful();

    public abstract void endTransaction();
}

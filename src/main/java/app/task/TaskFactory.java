package app.task;

import consent.ConsentManager;

import config.PoolSize;
import pool.SizedPool;

public abstract class TaskFactory {

    /**
     * Every manager returned by create shares this single pool.
     */
    public static final SizedPool pool = new SizedPool(5);

    public static ConsentManager create(int size, ResultListener listener) {
        return new ConsentManager(new PoolSize(size), listener, pool);
    }
}

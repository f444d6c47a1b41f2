/*
 * Builds FactoryPool objects. Each one gets a new synchronized pool of the given size and the
 * listener, and all of them share one static SizedPool of 5.
 */
package app.task;

import pool.FactoryPool;

import androidx.core.util.Pools;
import pool.SizedPool;

public abstract class TaskFactory {

    public static final SizedPool pool = new SizedPool(5);

    public static FactoryPool create(int size, ResultListener listener) {
        return new FactoryPool(new Pools.SynchronizedPool(size), listener, pool);
    }
}

package pool;

import androidx.core.util.Pools;

import app.task.ResultListener;

/**
 * A pool that makes a new object with its factory when it has none to reuse (the role of Glide's
 * FactoryPools.FactoryPool).
 */
public final class FactoryPool {
    public final Pools.Pool pool;
    public final ResultListener factory;
    public final SizedPool resetter;

    public FactoryPool(Pools.Pool pool, ResultListener factory, SizedPool resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }
}

package app.task;

/**
 * Makes a new object for a pool when the pool has none to reuse (the role of Glide's
 * FactoryPools.Factory).
 */
public interface ResultListener {
    Object createDigest();
}

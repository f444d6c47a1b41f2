package pool;

/**
 * What a pool does to an object it takes back (kind 5: nothing; the role of Glide's empty
 * FactoryPools resetter).
 */
public final class SizedPool {
    public final int kind;

    public SizedPool(int kind) {
        this.kind = kind;
    }
}

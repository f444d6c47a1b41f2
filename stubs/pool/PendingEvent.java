package pool;

/**
 * Stand-in for Glide's pooled GifHeaderParser state: its raw data and its header, cleared before
 * the object goes back to the pool.
 */
public final class PendingEvent {
    public Object key;
    public Object value;
}

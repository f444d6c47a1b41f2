package app.util;

import java.util.Random;

/**
 * A per-thread value made on each thread's first get (kind 9: a new java.util.Random).
 */
public final class IndexedThreadLocal extends ThreadLocal {
    public final int kind;

    public IndexedThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        switch (kind) {
            case 9:
                return new Random();
            default:
                return null;
        }
    }
}

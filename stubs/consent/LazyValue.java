package consent;

import java.util.function.Supplier;

/**
 * Stand-in for the User Messaging Platform's lazy provider (internal), under the name the program uses: the
 * value is made on the first get and kept.
 */
public final class LazyValue {
    private final Supplier<Object> factory;
    private Object value;

    public LazyValue(Supplier<Object> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (value == null) {
            value = factory.get();
        }
        return value;
    }
}

package app.platform;

import app.random.HolderRandomProvider;
import app.random.RandomBounds;

/**
 * What the platform supplies (the role of Kotlin's PlatformImplementations).
 */
public final class Platform {
    public static final Platform INSTANCE = new Platform();

    /**
     * A random source with one java.util.Random per thread.
     */
    public RandomBounds defaultRandom() {
        return new HolderRandomProvider();
    }
}

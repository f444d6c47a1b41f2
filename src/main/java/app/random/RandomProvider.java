package app.random;

import java.util.Random;

/**
 * A random source that draws from a java.util.Random (the role of Kotlin's AbstractPlatformRandom).
 */
public abstract class RandomProvider extends RandomBounds {
    public abstract Random getRandom();

    @Override
    public int getLowerBound() {
        return getRandom().nextInt();
    }

    @Override
    public int getUpperBound() {
        return getRandom().nextInt();
    }
}

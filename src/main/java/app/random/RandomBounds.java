package app.random;

import app.platform.Platform;

/** Base class for random number sources. */
public abstract class RandomBounds {
  public abstract int getLowerBound();
  public abstract int getUpperBound();

  /** Default instance supplied by the platform. */
  public static final RandomBounds platformInstance = Platform.INSTANCE.defaultRandom();
  
  /**
   * Declared after platformInstance, so static initialization sets that field first.
   */
  public static final PlatformRandomBounds SERIALIZABLE_INSTANCE = new PlatformRandomBounds();
}

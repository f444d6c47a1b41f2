package app.random;

import java.io.Serializable;

/** Serializable instance that delegates to the platform default. */
public final class PlatformRandomBounds extends RandomBounds implements Serializable {
  /**
   * Both bounds come from platformInstance, so this object holds no state of its own.
   */
  @Override
  public int getLowerBound() {
    return platformInstance.getLowerBound();
  }
 
  @Override
  public int getUpperBound() {
    return platformInstance.getUpperBound();
  }
}

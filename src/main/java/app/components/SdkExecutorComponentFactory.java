/*
 * Stateless shared factory that returns a fresh SdkExecutor on each create call and reads nothing
 * from the container.
 */
package app.components;

import app.di.Container;
import app.di.InstanceFactory;
import app.sdk.SdkExecutor;

public final class SdkExecutorComponentFactory implements InstanceFactory {
  public static final SdkExecutorComponentFactory INSTANCE = new SdkExecutorComponentFactory();

  @Override
  public final Object create(Container container) {
    return new SdkExecutor();
  }
}

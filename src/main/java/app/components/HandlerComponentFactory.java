package app.components;

import app.di.Container;
import app.di.InstanceFactory;
import app.sdk.SdkExecutor;

/**
 * Each create call returns a new SdkExecutor. Nothing is taken from the container.
 */
public final class HandlerComponentFactory implements InstanceFactory {
  public static final HandlerComponentFactory INSTANCE = new HandlerComponentFactory();

  @Override
  public final Object create(Container container) {
    SdkExecutor executor = new SdkExecutor();
    return executor;
  }
}

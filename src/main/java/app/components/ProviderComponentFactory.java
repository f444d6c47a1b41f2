/*
 * Passes the container's provider for SdkExecutor, rather than an SdkExecutor instance, into a new
 * LazyExecutor.
 */
package app.components;

import app.di.Container;
import app.di.InstanceFactory;
import app.sdk.LazyExecutor;
import app.sdk.SdkExecutor;

public final class ProviderComponentFactory implements InstanceFactory {
  public static final ProviderComponentFactory INSTANCE = new ProviderComponentFactory();

  @Override
  public final Object create(Container container) {
    return new LazyExecutor(container.getProvider(SdkExecutor.class));
  }
}

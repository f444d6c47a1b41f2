/*
 * Builds a RegistryEntry that holds the container's provider for SdkModule, so the module is
 * reached through that provider instead of being passed in.
 */
package app.components;

import app.di.Container;
import app.di.InstanceFactory;
import app.modules.SdkModule;
import app.registry.RegistryEntry;

public final class RegistryEntryComponentFactory implements InstanceFactory {
  public static final RegistryEntryComponentFactory INSTANCE = new RegistryEntryComponentFactory();

  @Override
  public final Object create(Container container) {
    return new RegistryEntry(container.getProvider(SdkModule.class));
  }
}

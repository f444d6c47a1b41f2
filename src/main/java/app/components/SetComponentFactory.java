/*
 * Collects every RegistryEntry contributed to the container through setOf and wraps that set in a
 * new Registry.
 */
package app.components;

import app.di.Container;
import app.di.InstanceFactory;
import app.registry.Registry;
import app.registry.RegistryEntry;

import java.util.Set;

public final class SetComponentFactory implements InstanceFactory {
  public static final SetComponentFactory INSTANCE = new SetComponentFactory();

  @Override
  public final Object create(Container container) {
    Set set = container.setOf(RegistryEntry.class);
    return new Registry(set);
  }
}

/*
 * Resolves the ReferenceCleaner registered in the container and wraps it in a new CleanerClient,
 * so the cleaner must be resolvable whenever this factory runs.
 */
package app.components;

import app.di.Container;
import app.di.InstanceFactory;
import app.sdk.CleanerClient;
import app.sdk.ReferenceCleaner;

public final class CleanerClientComponentFactory implements InstanceFactory {
  public static final CleanerClientComponentFactory INSTANCE = new CleanerClientComponentFactory();

  @Override
  public final Object create(Container container) {
    ReferenceCleaner cleaner = (ReferenceCleaner) container.get(ReferenceCleaner.class);
    return new CleanerClient(0, cleaner);
  }
}

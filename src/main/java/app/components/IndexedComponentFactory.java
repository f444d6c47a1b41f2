package app.components;

import app.di.Container;
import app.di.InstanceFactory;
import app.sdk.CleanerClient;
import app.sdk.ReferenceCleaner;

public final class IndexedComponentFactory implements InstanceFactory {
  public static final IndexedComponentFactory INSTANCE = new IndexedComponentFactory();

  @Override
  public final Object create(Container container) {
    // Takes the ReferenceCleaner from the container instead of building one, and wraps it in a new
    // CleanerClient on every call.
    ReferenceCleaner cleaner = (ReferenceCleaner) container.get(ReferenceCleaner.class);
    CleanerClient client = new CleanerClient(0, cleaner);
    return client;
  }
}

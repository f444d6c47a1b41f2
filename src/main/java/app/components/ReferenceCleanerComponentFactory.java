/*
 * Creates a ReferenceCleaner, adds a CleanupReference to the cleaner into the cleaner's own
 * reference set, and starts a thread running CleanupTask over the cleaner's queue and set before
 * returning the cleaner.
 */
package app.components;

import app.di.Container;
import app.di.InstanceFactory;
import app.sdk.CleanupReference;
import app.sdk.ReferenceCleaner;
import app.tasks.CleanupTask;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class ReferenceCleanerComponentFactory implements InstanceFactory {
  public static final ReferenceCleanerComponentFactory INSTANCE = new ReferenceCleanerComponentFactory();

  @Override
  public final Object create(Container container) {
    ReferenceCleaner cleaner = new ReferenceCleaner();
    ReferenceQueue referenceQueue = cleaner.queue;
    Set set = cleaner.references;
    set.add(new CleanupReference(cleaner, referenceQueue, set));
    CleanupTask runnable = new CleanupTask(referenceQueue, set, 6);
    Thread thread = new Thread(runnable, "MlKitCleaner");
    // The daemon flag keeps this background thread from holding the process open when all other
    // threads end.
    thread.setDaemon(true);
    thread.start();
    return cleaner;
  }
}

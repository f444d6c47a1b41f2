/*
 * Runnable that cancels one work id in every scheduler and then runs a full scheduling pass over
 * the same schedulers.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import app.model.WorkGenerationalId;
import app.workbase.Configuration;

import java.util.List;

public final class ListenerNotifier implements Runnable {
    public final List<Scheduler> schedulers;
    public final WorkGenerationalId id;
    public final Configuration configuration;
    public final WorkDatabase database;

    public ListenerNotifier(List list, WorkGenerationalId workGenerationalId, Configuration configuration, WorkDatabase database) {
        this.schedulers = list;
        this.id = workGenerationalId;
        this.configuration = configuration;
        this.database = database;
    }

    @Override
    public final void run() {
        // Cancelling runs first, so each scheduler has dropped the id before Schedulers.schedule
        // hands out eligible work; only workSpecId is passed, not the generation.
        for (Scheduler scheduler : this.schedulers) {
            scheduler.cancel(this.id.workSpecId);
        }
        Schedulers.schedule(this.configuration, this.database, this.schedulers);
    }
}

/*
 * Runs one scheduling pass. Inside a single transaction it collects work already scheduled plus
 * new eligible work up to configuration.schedulerLimit, stamps both with the current time, and
 * reads all eligible work. After the transaction it gives the combined list to schedulers whose
 * hasLimit() is true and the full eligible list to the rest.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import app.clock.Clock;
import app.model.WorkSpec;
import app.model.WorkSpecDao;
import app.workbase.Configuration;
import app.workbase.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class Schedulers {

    public static final String TAG = Logger.tagWithPrefix("Schedulers");

    public static void schedule(Configuration configuration, WorkDatabase database, List<Scheduler> list) {
        // A null or empty scheduler list returns without touching the database.
        if (list != null && list.size() != 0) {
            WorkSpecDao workSpecDao = database.workSpecDao();
            database.beginTransaction();
            ArrayList<WorkSpec> ids;
            ArrayList<WorkSpec> resolved;
            try {
                ArrayList<WorkSpec> scheduledWork = workSpecDao.getScheduledWork();
                // The stamps are written inside the transaction; if any step throws,
                // setTransactionSuccessful is skipped and endTransaction rolls them back along
                // with everything else.
                markLastScheduled(workSpecDao, configuration.clock, scheduledWork);
                ids = workSpecDao.getEligibleWorkForScheduling(configuration.schedulerLimit);
                markLastScheduled(workSpecDao, configuration.clock, ids);
                // Example: 2 already-scheduled specs and 5 newly eligible ones give limited
                // schedulers a list of 5 + 2 = 7 entries.
                ids.addAll(scheduledWork);
                resolved = workSpecDao.getAllEligibleWorkSpecsForScheduling();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            if (ids.size() > 0) {
                WorkSpec[] runningWork = ids.toArray(
                        new WorkSpec[ids.size()]);
                for (Scheduler scheduler : list) {
                    if (scheduler.hasLimit()) {
                        scheduler.schedule(runningWork);
                    }
                }
            }
            if (resolved.size() > 0) {
                WorkSpec[] work = resolved.toArray(new WorkSpec[resolved.size()]);
                for (Scheduler scheduler : list) {
                    if (!scheduler.hasLimit()) {
                        scheduler.schedule(work);
                    }
                }
            }
        }
    }

    public static void markLastScheduled(WorkSpecDao workSpecDao, Clock clock, ArrayList<WorkSpec> list) {
        if (list.size() > 0) {
            // The clock is only null-checked; the time comes from System.currentTimeMillis, and
            // every spec in the list gets the same value.
            clock.getClass();
            long time = System.currentTimeMillis();
            for (WorkSpec workSpec : list) {
                workSpecDao.setLastScheduledTime(time, workSpec.id);
            }
        }
    }
}

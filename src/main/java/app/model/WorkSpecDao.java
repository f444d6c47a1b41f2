package app.model;

import java.util.ArrayList;

/**
 * The queries on WorkManager's work table that scheduling uses (the role of WorkManager's
 * WorkSpecDao).
 */
public interface WorkSpecDao {
    ArrayList<WorkSpec> getScheduledWork();

    ArrayList<WorkSpec> getEligibleWorkForScheduling(int schedulerLimit);

    ArrayList<WorkSpec> getAllEligibleWorkSpecsForScheduling();

    void setLastScheduledTime(long time, String id);
}

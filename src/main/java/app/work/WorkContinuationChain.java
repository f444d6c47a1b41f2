/*
 * Holds a group of WorkRequests to be enqueued together through a WorkManagerImpl. Their ids are
 * kept as strings in both ids and allIds, in request order, and enqueued starts false.
 */
package app.work;

import app.continuation.WorkContinuation;
import app.workbase.Logger;
import app.workbase.WorkRequest;

import com.google.android.gms.internal.ads.gz0;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WorkContinuationChain extends WorkContinuation {
    public static final String TAG = Logger.tagWithPrefix("WorkContinuationImpl");
    public final WorkManagerImpl workManager;
    public final List<WorkRequest> requests;
    public final ArrayList ids;
    public final ArrayList allIds;
    public boolean enqueued;

    public WorkContinuationChain(WorkManagerImpl workManager, List requests) {
        super(0);
        this.workManager = workManager;
        this.requests = requests;
        // ids is sized to the request count; both lists receive each id, so they start out equal.
        this.ids = new ArrayList(requests.size());
        this.allIds = new ArrayList();
        for (int i = 0; i < requests.size(); i++) {
            String id = ((WorkRequest) requests.get(i)).id.toString();
            gz0.f(id, "id.toString()");
            this.ids.add(id);
            this.allIds.add(id);
        }
    }


    /**
     * Adds this chain's ids to the caller's set and tests every entry against the set from
     * createEmptySet. On a match it returns true with the ids still added; otherwise it removes
     * those ids again and returns false.
     */
    public static boolean hasCycle(WorkContinuationChain workContinuation, HashSet hashSet) {
        hashSet.addAll(workContinuation.ids);
        HashSet createEmptySet = createEmptySet(workContinuation);
        for (Object obj : hashSet) {
            if (createEmptySet.contains(obj)) {
                return true;
            }
        }
        hashSet.removeAll(workContinuation.ids);
        return false;
    }


    /**
     * Ignores its argument and returns a new empty HashSet on each call.
     */
    public static HashSet createEmptySet(WorkContinuationChain workContinuation) {
        return new HashSet();
    }
}

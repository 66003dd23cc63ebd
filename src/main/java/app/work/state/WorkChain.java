/*
 * Represents one step of a work chain: its work requests, an optional name with an existing-work
 * policy, and the chains it follows. Construction records each request's id in ids, and adds it to
 * allIds after the ids of every parent's allIds. enqueue runs an EnqueueRunnable built from this
 * chain on the work manager's background executor and keeps that runnable's operation. After
 * markEnqueued sets the flag enqueue checks, enqueue only logs a warning and returns the stored
 * result, which is null if enqueue never ran. hasCycle searches the parent graph for a request id
 * that shows up again among its own prerequisites.
 */
package app.work.state;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.work.ExistingWorkPolicy;
import app.work.Logger;
import app.work.Operation;
import app.work.WorkContinuation;
import app.work.WorkRequest;
import app.work.tasks.EnqueueRunnable;

public class WorkChain extends WorkContinuation {
    private static final String LOG_TAG = Logger.tagWithPrefix("WorkContinuationImpl");

    private final WorkManagerImpl workManager;
    private final String name;
    private final ExistingWorkPolicy policy;
    private final List<? extends WorkRequest> requests;
    private final List<String> ids;
    private final List<String> allIds;
    private final List<WorkChain> parents;

    private boolean enqueued;
    private Operation result;

    /**
     * Builds an unnamed chain with the KEEP policy and no parents.
     */
    public WorkChain(WorkManagerImpl workManagerImpl, List<? extends WorkRequest> requests) {
        this(workManagerImpl, null,
                ExistingWorkPolicy.KEEP,
                requests, null);
    }

    public WorkChain(WorkManagerImpl workManagerImpl, String name, ExistingWorkPolicy existingWorkPolicy, List<? extends WorkRequest> work, List<WorkChain> parents) {
        this.workManager = workManagerImpl;
        this.name = name;
        this.policy = existingWorkPolicy;
        this.requests = work;
        this.parents = parents;

        this.ids = new ArrayList<>(requests.size());
        this.allIds = new ArrayList<>();
        if (parents != null) {
            for (WorkChain parent : parents) {
                // Parent ids go in first, in parent-list order, before this chain's own ids;
                // duplicates are kept.
                allIds.addAll(parent.allIds);
            }
        }

        for (int i = 0; i < requests.size(); i++) {
            String id = requests.get(i).getStringId();
            ids.add(id);
            allIds.add(id);
        }
    }


    public Operation enqueue() {
        if (!enqueued) {
            EnqueueRunnable operation = new EnqueueRunnable(this);
            workManager.getWorkTaskExecutor()
                    .executeOnBackgroundThread(operation);
            // The operation is read right after scheduling, so the caller may get it before the
            // background work finishes.
            result = operation.getOperation();
        } else {
            Logger.get().warning(LOG_TAG,
                    String.format("Already enqueued work ids (%s)", TextUtils.join(", ", ids)));
        }
        return result;
    }

    public ExistingWorkPolicy getExistingWorkPolicy() {
        return policy;
    }

    public List<String> getIds() {
        return ids;
    }

    public String getName() {
        return name;
    }

    public List<WorkChain> getParents() {
        return parents;
    }

    public List<? extends WorkRequest> getWork() {
        return requests;
    }

    public WorkManagerImpl getWorkManager() {
        return workManager;
    }

    public boolean hasCycle() {
        return detectCycle(this, new HashSet<>());
    }

    /**
     * Walks up through the parents depth-first with one shared set. The current chain's ids are
     * added, a cycle is reported if any direct parent id is already in the set, and the ids are
     * removed again on the way back so sibling branches start without them. For example, a chain
     * with id a whose parent also holds a is reported at once.
     */
    private static boolean detectCycle(WorkChain current, Set<String> visitedIds) {
        visitedIds.addAll(current.getIds());
        Set<String> prerequisiteIds = WorkChain.collectPrerequisiteIds(current);
        for (String visitedId : visitedIds) {
            if (prerequisiteIds.contains(visitedId)) {
                return true;
            }
        }

        List<WorkChain> parents = current.getParents();
        if (parents != null && !parents.isEmpty()) {
            for (WorkChain parent : parents) {
                if (detectCycle(parent, visitedIds)) {
                    return true;
                }
            }
        }

        visitedIds.removeAll(current.getIds());
        return false;
    }

    public boolean isEnqueued() {
        return enqueued;
    }

    public void markEnqueued() {
        enqueued = true;
    }

    /**
     * Combines the ids of the direct parents only, not the grandparents; the set is empty when
     * there are no parents.
     */
    public static Set<String> collectPrerequisiteIds(WorkChain continuation) {
        Set<String> ids = new HashSet<>();
        List<WorkChain> parents = continuation.getParents();
        if (parents != null && !parents.isEmpty()) {
            for (WorkChain parent : parents) {
                ids.addAll(parent.getIds());
            }
        }
        return ids;
    }
}

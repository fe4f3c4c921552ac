/*
 * Forwards success and failure listeners to a wrapped Play services Task, returning itself for
 * chaining.
 */
package tasks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** Stand-in for Play services' Task implementation: hands listeners to a real Task. */
public final class PendingTaskImpl implements PendingTask {
    public final Task<Object> task;

    public PendingTaskImpl(Task<Object> task) {
        this.task = task;
    }

    public PendingTaskImpl addSuccessListener(Executor executor, OnSuccessListener<Object> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    public PendingTaskImpl addFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }
}

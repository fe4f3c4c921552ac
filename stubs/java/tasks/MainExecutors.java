package tasks;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

/** Stand-in for Play services' TaskExecutors. */
public final class MainExecutors {
    public static final Executor MAIN_THREAD = TaskExecutors.MAIN_THREAD;
}

package tasks;

/** Stand-in for Play services' Task as the API clients return it. */
public interface PendingTask {
}

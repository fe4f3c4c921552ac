package api;

import android.content.Context;

import apicall.ApiCall;

import androidx.appcompat.widget.m_2;

import com.google.android.gms.tasks.TaskCompletionSource;

import tasks.PendingTask;
import tasks.PendingTaskImpl;

/** Stand-in for Play services' API client (GoogleApi): runs a call's remote part in the app's process. */
public class ApiClient {
    public final Context context;

    public ApiClient(Context context) {
        this.context = context;
    }

    public PendingTask execute(int kind, ApiCall call) {
        return run(call.call);
    }

    protected final PendingTask run(Object remoteCall) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        ((m_2) remoteCall).run(source);
        return new PendingTaskImpl(source.getTask());
    }
}

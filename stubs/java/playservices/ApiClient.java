package playservices;

import android.content.Context;

import apicalls.ApiCall;

import tasks.PendingTask;

/** Stand-in for Play services' API client with options (GoogleApi<O>): runs the call's remote part in process. */
public class ApiClient<O extends ApiDescriptor.Options> extends api.ApiClient {
    public ApiClient(Context context) {
        super(context);
    }

    public PendingTask submit(int kind, ApiCall call) {
        return run(call.remoteCall);
    }
}

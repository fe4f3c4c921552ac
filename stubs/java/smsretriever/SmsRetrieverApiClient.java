package smsretriever;

import android.app.Activity;

import playservices.ApiClient;
import playservices.ApiDescriptor;

/** Stand-in for Play services' SMS retriever client (SmsRetriever.getClient). */
public final class SmsRetrieverApiClient extends ApiClient<ApiDescriptor.Options.NoOptions> {
    public SmsRetrieverApiClient(Activity activity) {
        super(activity);
    }
}

package signin;

import android.app.Activity;
import android.content.Intent;

import api.ApiClient;

import phonehint.PhoneHintOptions;

/** Stand-in for Play services' sign-in client (Identity.getSignInClient). */
public final class SignInApiClient extends ApiClient {
    public final PhoneHintOptions options;

    public SignInApiClient(Activity activity, PhoneHintOptions options) {
        super(activity);
        this.options = options;
    }

    /** The number the driver picked in the hint picker, or null. */
    public static String getPhoneNumberFromIntent(Intent data) {
        return data.getStringExtra("phone_number_hint_result");
    }
}

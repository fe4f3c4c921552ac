/*
 * Drives AuthActivity's phone number hint flow. A successful hint request hands over a
 * PendingIntent, which onSuccess launches through the activity's result launcher. A failure leaves
 * the number field empty for typing. A returned result is turned into a number and passed to the
 * field's text listener.
 */
package callbacks;

import android.app.PendingIntent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.lanviren.taxi.android.presentation.auth.AuthActivity;

import signin.SignInApiClient;

/** AuthActivity's phone number hint callbacks: the hint picker (success), no hint (failure), the picked number (result). */
public final class AuthActivityCallback implements OnSuccessListener<Object>, OnFailureListener, ActivityResultCallback<ActivityResult> {
    public final AuthActivity activity;

    public AuthActivityCallback(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object hintIntent) {
        activity.activityResultLauncher.launch(new IntentSenderRequest.Builder((PendingIntent) hintIntent).build());
    }

    @Override
    public void onFailure(Exception e) {
        // No hint: the driver types the number.
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled picker or a result without data leaves the field untouched.
        if (result.getResultCode() != android.app.Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        String number = SignInApiClient.getPhoneNumberFromIntent(result.getData());
        AuthActivity.PhoneNumberField field = (AuthActivity.PhoneNumberField) activity.getPhoneNumberField();
        // Nothing is written when no number could be read or the field has no text listener yet.
        if (number != null && field.textListener != null) {
            field.textListener.accept(number);
        }
    }
}

/*
 * Checks the code-entry screen shown after a code was sent: its messages, typing a wrong or a
 * right code, and filling in the code from an incoming SMS through the consent flow. codeRequested
 * stores the destination number in the Server before building the activity, because the message
 * text includes that number. Typing goes through edit, which waits for the TextField's layout to
 * appear. A right code sets signedIn on the Server's driver object, starts the sign-in status
 * screen with CLEAR_TOP and finishes this screen.
 */
package signin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;
import com.lanviren.taxi.design.customviews.TextField;
import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.view.SignInStatusActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class IdentityCodeTest {
    private Activity activity;

    @Before
    public void codeRequested() {
        Server.reset();
        // Must run before buildActivity, because the screen reads codeSentTo while it is being
        // created.
        Server.set(Server.get().object("signin"), "codeSentTo", "+372 5550 1234");
        activity = Robolectric.buildActivity(IdentityCodeActivity.class).setup().get();
    }

    /** The EditText of a TextField, once its layout is inflated off the main thread. */
    static EditText edit(Activity a, int fieldId) throws Exception {
        TextField field = a.findViewById(fieldId);
        // Polls up to 500 times, sleeping 10 ms each round, so about five seconds at most; each
        // round idles the main looper so a posted inflation result can attach, and the loop ends
        // as soon as the field has a child.
        for (int i = 0; i < 500 && field.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle after the loop runs any work posted when the child was added; if the wait
        // ran out, the lookup below returns null.
        shadowOf(Looper.getMainLooper()).idle();
        return field.findViewById(R.id.text_field_edit_text);
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    boolean signedIn() {
        return Server.get().object("driver").optBoolean("signedIn");
    }

    @Test
    public void showsWhereTheCodeWentAndItsCells() {
        assertEquals("Enter the code we sent by SMS to +372 5550 1234.", text(R.id.identity_code_message));
        assertEquals("The code has 4 digits.", text(R.id.identity_code_submessage));
        assertEquals("The code is filled in by itself when the SMS arrives.", text(R.id.identity_code_hint));
        // Four placeholder characters, one for each digit cell, before any input.
        assertEquals("––––", text(R.id.identity_code_input));
    }

    @Test
    public void wrongCodeShowsTheScreensMessage() throws Exception {
        // Text typed into the edit field is mirrored into the visible code cells.
        edit(activity, R.id.identity_code_edit).setText("1111");
        assertEquals("1111", text(R.id.identity_code_input));
        TextView submessage = activity.findViewById(R.id.identity_code_submessage);
        assertEquals("Wrong code. Check the SMS and try again.", submessage.getText().toString());
        // A wrong code also turns the submessage to the accent_negative color.
        assertEquals(ContextCompat.getColor(activity, R.color.accent_negative), submessage.getCurrentTextColor());
        assertFalse(signedIn());
    }

    @Test
    public void rightCodeSignsInAndReturnsToTheLauncher() throws Exception {
        edit(activity, R.id.identity_code_edit).setText("4821");
        assertTrue(signedIn());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInStatusActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TOP means that if a status screen is already running, the screens above it are
        // closed instead of a new copy being stacked on top.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    private ShadowActivity.IntentForResult smsArrives() {
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.USER_CONSENT");
        // Broadcasts the SMS-retrieved intent with a status of 0 and a consent intent, limited to
        // holders of the SEND permission; the screen is expected to start that consent intent for
        // a result.
        activity.sendBroadcast(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", 0)
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", consent),
                "com.google.android.gms.auth.api.phone.permission.SEND");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The screen must start the consent intent with request code 10.
        assertEquals(10, started.requestCode);
        return started;
    }

    @Test
    public void codeFromTheSmsSignsIn() throws Exception {
        // Waits for the edit field before the SMS arrives, so there is a field ready to be filled.
        edit(activity, R.id.identity_code_edit);
        shadowOf(activity).receiveResult(smsArrives().intent, Activity.RESULT_OK,
                new Intent().putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "Your taxi code: 4821"));
        assertEquals("4821", edit(activity, R.id.identity_code_edit).getText().toString());
        assertTrue(signedIn());
    }

    @Test
    public void smsCodeRuleTakesTheLastLongNumber() throws Exception {
        edit(activity, R.id.identity_code_edit);
        ShadowActivity.IntentForResult started = smsArrives();
        // The message holds 4821 and then 20931; the screen takes the last long run of digits, so
        // 20931 is submitted and rejected with the wrong-code message.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "Code 4821, ref 20931"));
        assertFalse(signedIn());
        assertEquals("Wrong code. Check the SMS and try again.", text(R.id.identity_code_submessage));
        // A cancelled consent result with no data changes nothing, and a message with only a
        // three-digit number still does not sign in.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "Code 482 only"));
        assertFalse(signedIn());
    }
}

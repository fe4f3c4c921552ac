/*
 * Tests the two steps of deleting the driver profile. The first screen either sends a verification
 * code and opens the confirmation, or cancels and closes. The confirmation screen checks the typed
 * code against the server. Confirmation tests first request deletion in the server, then use
 * Fields.edit to wait for the code field's EditText, which is inflated off the main thread, before
 * typing.
 */
package setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.profiledeletion.ProfileDeletionActivity;
import com.lanviren.taxi.android.presentation.profiledeletion.ProfileDeletionConfirmationActivity;
import com.lanviren.taxi.design.customviews.TextField;
import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.view.SignInStatusActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.Server;
import server.SetupOps;

/** Profile deletion: delete or cancel, then the verification code confirms it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileDeletionTest {
    @Before
    public void setUp() {
        Server.reset();
    }

    @Test
    public void deleteSendsACodeAndOpensTheConfirmation() {
        ProfileDeletionActivity a = Robolectric.buildActivity(ProfileDeletionActivity.class).setup().get();
        a.findViewById(R.id.profile_deletion_delete_button).performClick();
        // The code goes to the driver's phone number as stored in the server, and the progress
        // view is hidden once the request finishes.
        assertEquals("+372 5550 1234", Server.get().object("profileDeletion").optString("sentTo"));
        assertEquals(View.GONE, a.findViewById(R.id.profile_deletion_progress).getVisibility());
        assertEquals(ProfileDeletionConfirmationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.profile_deletion_cancel_button).performClick();
        assertTrue(a.isFinishing());
    }

    private ProfileDeletionConfirmationActivity confirmation() {
        SetupOps.requestDeletion();
        ProfileDeletionConfirmationActivity a = Robolectric.buildActivity(ProfileDeletionConfirmationActivity.class).setup().get();
        Fields.edit(a.findViewById(R.id.profile_deletion_verification_code_text_field));
        return a;
    }

    @Test
    public void wrongOrNoCodeShowsTheErrorAndKeepsTheProfile() {
        ProfileDeletionConfirmationActivity a = confirmation();
        // The hint text is the CodeSent string formatted with that same number.
        assertEquals(a.getString(R.string.ProfileDeletion_CodeSent, "+372 5550 1234"), ((TextView) a.findViewById(R.id.profile_deletion_verification_code_text)).getText().toString());
        TextField code = a.findViewById(R.id.profile_deletion_verification_code_text_field);
        // Confirming with no code typed must show the wrong-code error.
        a.findViewById(R.id.profile_deletion_confirm_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(a.getString(R.string.ProfileDeletion_WrongCode), code.getErrorText());
        Fields.edit(code).setText("1111");
        // Idling lets the field's queued setters and text handling run before the click.
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.profile_deletion_confirm_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(a.getString(R.string.ProfileDeletion_WrongCode), code.getErrorText());
        // A wrong code leaves the driver record untouched.
        assertEquals("Marko Tamm", Server.get().object("driver").optString("name"));
    }

    @Test
    public void rightCodeDeletesTheProfileAndStartsOver() {
        ProfileDeletionConfirmationActivity a = confirmation();
        // This is the code the fake server accepts.
        Fields.edit(a.findViewById(R.id.profile_deletion_verification_code_text_field)).setText("4821");
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.profile_deletion_confirm_button).performClick();
        // Deletion flags the driver and clears the name, then the app starts over at the sign-in
        // status screen.
        assertTrue(Server.get().object("driver").optBoolean("deleted"));
        assertEquals("", Server.get().object("driver").optString("name"));
        assertEquals(SignInStatusActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lettersTypedIntoTheCodeAreLeftOut() {
        ProfileDeletionConfirmationActivity a = confirmation();
        EditText edit = Fields.edit(a.findViewById(R.id.profile_deletion_verification_code_text_field));
        // Appending one character at a time feeds the field as typing would, so its input handling
        // drops the letter and 48a21 becomes 4821.
        for (char c : "48a21".toCharArray()) {
            edit.append(String.valueOf(c));
        }
        ShadowLooper.idleMainLooper();
        assertEquals("4821", edit.getText().toString());
        a.findViewById(R.id.profile_deletion_confirm_button).performClick();
        // The filtered digits equal the accepted code, so confirming deletes the profile.
        assertTrue(Server.get().object("driver").optBoolean("deleted"));
    }
}

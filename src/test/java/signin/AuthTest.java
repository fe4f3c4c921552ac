/*
 * Checks the phone sign-in screen: the region and calling code it starts with, validation of the
 * phone field and the terms checkbox, sending a code to a known driver number, the company-info
 * dialog, the terms link and the round trip through the region picker. Each test resets the Server
 * first. fill builds a fresh activity, types a number, optionally ticks the checkbox and presses
 * request-code, so any error appears either on the phone field or in the latest dialog. The
 * helpers are package-visible static methods.
 */
package signin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.auth.AuthActivity;
import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;
import com.lanviren.taxi.android.presentation.view.RegionPickerActivity;
import com.lanviren.taxi.driver.vdleurope.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    @Before
    public void freshServer() {
        Server.reset();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the newest dialog shown in the test and fails if it is not showing; a dialog without
     * android.R.id.message makes the lookup return null, and the call then throws.
     */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static Activity fill(String phone, boolean agree) {
        Activity a = Robolectric.buildActivity(AuthActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_phone_number_input)).setText(phone);
        // performClick toggles the checkbox; the test expects a freshly built screen to start
        // unticked, so one click ticks it.
        if (agree) {
            a.findViewById(R.id.auth_checkbox).performClick();
        }
        a.findViewById(R.id.auth_request_code_button).performClick();
        return a;
    }

    @Test
    public void showsTheRegionFromTheServerAndNoHint() {
        ActivityController<AuthActivity> controller = Robolectric.buildActivity(AuthActivity.class).setup();
        Activity a = controller.get();
        // Idles the main looper so region data applied after creation is in place before the
        // button text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("EE", ((Button) a.findViewById(R.id.edit_phone_country_code_button)).getText().toString());
        assertEquals("+372", text(a, R.id.edit_phone_country_code_input));
        // No phone number hint on the device: the driver types the number.
        assertEquals("", text(a, R.id.edit_phone_number_input));
        assertTrue(a.findViewById(R.id.edit_phone_number_input).isFocused());
        // Pausing and resuming must not log PhoneNumberRequested a second time; ShadowLog collects
        // Log output by tag, and exactly one matching entry is expected.
        controller.pause().resume();
        assertEquals(1, ShadowLog.getLogsForTag("Analytics").stream().filter(l -> l.msg.equals("PhoneNumberRequested")).count());
    }

    @Test
    public void emptyPhoneNumberShowsItsMessage() {
        // A lone space counts as empty: the field gets the error and no activity starts.
        Activity a = fill(" ", true);
        assertEquals("Enter your phone number.", ((EditText) a.findViewById(R.id.edit_phone_number_input)).getError().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void termsMustBeAgreedAndTheNumberKnown() {
        fill("5550 1234", false);
        assertEquals("Agree to the terms and conditions to continue.", dialogMessage());
        // Each fill call builds a new activity. This one uses a number that matches no driver on
        // the Server, so the dialog shows the full number with the +372 prefix.
        Activity a = fill("5550 9999", true);
        assertEquals("No driver account uses the number +372 5550 9999.", dialogMessage());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void driversNumberGetsTheCodeAndOpensTheCodeScreen() {
        Activity a = fill("5550 1234", true);
        assertEquals(IdentityCodeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The Server records the full number the code was sent to, calling code included.
        assertEquals("+372 5550 1234", Server.get().object("signin").optString("codeSentTo"));
    }

    @Test
    public void companyInfoAndTermsShowTheCompanysData() {
        Activity a = Robolectric.buildActivity(AuthActivity.class).setup().get();
        a.findViewById(R.id.auth_company_info_button).performClick();
        assertEquals("Phone: +372 5550 0000\nE-mail: drivers@example.com", dialogMessage());
        a.findViewById(R.id.auth_terms_and_conditions_button).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://example.com/driver-app/terms", next.getDataString());
    }

    @Test
    public void countryButtonPicksTheRegion() {
        Activity a = Robolectric.buildActivity(AuthActivity.class).setup().get();
        a.findViewById(R.id.edit_phone_country_code_button).performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(RegionPickerActivity.class.getName(), picker.getComponent().getClassName());
        // The picker itself is not run; its result is injected with region FI, and the screen must
        // map that to +358.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("region", "FI"));
        assertEquals("FI", ((Button) a.findViewById(R.id.edit_phone_country_code_button)).getText().toString());
        assertEquals("+358", text(a, R.id.edit_phone_country_code_input));
    }
}

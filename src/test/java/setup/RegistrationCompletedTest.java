/*
 * Tests the screen shown after registration: it displays the server's registration message, OK
 * closes it, and switching account signs the driver out and returns to sign-in status. Each test
 * resets the server and builds the screen afresh.
 */
package setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.view.SignInStatusActivity;
import com.lanviren.taxi.newdriver.view.DriverRegistrationCompletedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** The screen after registration: message, OK, switch account. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationCompletedTest {
    private DriverRegistrationCompletedActivity a;

    @Before
    public void setUp() {
        Server.reset();
        a = Robolectric.buildActivity(DriverRegistrationCompletedActivity.class).setup().get();
    }

    @Test
    public void showsTheMessageAndOkLeaves() {
        // The shown text must equal the message stored on the driver record.
        assertEquals(Server.get().object("driver").optString("registrationMessage"), ((TextView) a.findViewById(R.id.register_completed_message)).getText().toString());
        a.findViewById(R.id.register_completed_ok_button).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void switchAccountSignsOutAndStartsOver() {
        // Marks the driver signed in first, so the assert below proves the click signed out.
        Server.set(Server.get().object("driver"), "signedIn", true);
        a.findViewById(R.id.register_completed_switch_account_button).performClick();
        assertFalse(Server.get().object("driver").optBoolean("signedIn"));
        // The progress dialog must not be left showing once sign-out is done.
        assertFalse(a.progressDialog.isShowing());
        assertEquals(SignInStatusActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}

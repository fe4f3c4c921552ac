/*
 * Checks the launcher's sign-in status screen in each state the Server can describe: signed out,
 * offline on the demo environment, an optional or a required update, a signed-in driver, an
 * expired session and a server error. launch resolves the MAIN/LAUNCHER activity from the manifest
 * rather than naming a class, so the tests also confirm which screen is the entry point. The
 * buttons are children of sign_in_buttons_container: buttons lists their labels in order, and
 * click presses one by its label. Each test resets the Server and sets its state before launch,
 * because the screen reads that state while it is being created.
 */
package signin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lanviren.taxi.android.presentation.auth.AuthActivity;
import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.view.SignInStatusActivity;
import com.lanviren.taxi.newdriver.view.SelectCompanyActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class SignInStatusTest {
    @Before
    public void freshServer() {
        Server.reset();
    }

    static JSONObject signin() {
        return Server.get().object("signin");
    }

    /** Starts the activity that the manifest's MAIN/LAUNCHER intent resolves to. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Limited to this app's package so that only its own launcher activity can match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // resolveActivity returns null when no launcher activity is declared, and the next line
        // would then throw.
        ResolveInfo info = context.getPackageManager().resolveActivity(main, 0);
        // Copies the action, category and package of the MAIN intent and adds the resolved class,
        // so the activity receives the intent a launcher would send.
        Intent intent = new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
    }

    static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        // Returns null for a view that is not VISIBLE, so assertNull checks that a message is
        // hidden, not merely empty.
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : null;
    }

    static List<String> buttons(Activity a) {
        ViewGroup row = a.findViewById(R.id.sign_in_buttons_container);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            // The cast assumes every child of the row is a Button; any other view type throws.
            labels.add(((Button) row.getChildAt(i)).getText().toString());
        }
        return labels;
    }

    static void click(Activity a, String label) {
        ViewGroup row = a.findViewById(R.id.sign_in_buttons_container);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (((Button) row.getChildAt(i)).getText().toString().equals(label)) {
                row.getChildAt(i).performClick();
                return;
            }
        }
        // Fails with the missing label instead of silently clicking nothing.
        fail("no button " + label);
    }

    @Test
    public void launcherShowsTheSignedOutStatus() throws Exception {
        Activity a = launch();
        assertTrue(a instanceof SignInStatusActivity);
        assertNull(text(a, R.id.sign_in_error_title));
        assertEquals("Log in with your phone number, or register as a new driver.", text(a, R.id.sign_in_message));
        assertNull(text(a, R.id.sign_in_reconnect));
        assertEquals(List.of("Register", "Log in"), buttons(a));
        // The progress view is INVISIBLE and keeps its space, while the switch is GONE when no
        // update is offered.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.sign_in_progress).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.sign_in_switch).getVisibility());
        assertEquals("Show available updates: on", ((TextView) a.findViewById(R.id.sign_in_switch_label)).getText().toString());
        // With the Server's default environment, the production image is enabled and the demo
        // image disabled; the DEMO test below reverses this.
        assertTrue(a.findViewById(R.id.sign_in_image_demo_prod_image_prod).isEnabled());
        assertFalse(a.findViewById(R.id.sign_in_image_demo_prod_image_demo).isEnabled());
    }

    @Test
    public void loginOpensThePhoneSignIn() throws Exception {
        Activity a = launch();
        click(a, "Log in");
        assertEquals(AuthActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerOpensTheRegistrationPage() throws Exception {
        Activity a = launch();
        click(a, "Register");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(signin().getString("registerUrl"), next.getDataString());
    }

    @Test
    public void backGoesToTheControllerWhichLeaves() throws Exception {
        Activity a = launch();
        // onBackPressed is called directly, and the screen is expected to finish.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void offlineDemoServerShowsReconnectNoteAndTryNow() throws Exception {
        Server.set(signin(), "online", false);
        Server.set(signin(), "environment", "DEMO");
        Activity a = launch();
        assertEquals("No connection to the server", text(a, R.id.sign_in_error_title));
        assertEquals("Tap Try now to connect again.", text(a, R.id.sign_in_reconnect));
        assertEquals(List.of("Try now"), buttons(a));
        // With environment set to DEMO, the enabled states of the two images swap.
        assertFalse(a.findViewById(R.id.sign_in_image_demo_prod_image_prod).isEnabled());
        assertTrue(a.findViewById(R.id.sign_in_image_demo_prod_image_demo).isEnabled());
        // Setting online back to true before pressing Try now lets the retry succeed, so the
        // reconnect note hides and the usual buttons return without relaunching.
        Server.set(signin(), "online", true);
        click(a, "Try now");
        assertNull(text(a, R.id.sign_in_reconnect));
        assertEquals(List.of("Register", "Log in"), buttons(a));
    }

    @Test
    public void updateSwitchHidesTheOfferedUpdateAndSkipPassesIt() throws Exception {
        // getJSONObject returns the nested object itself, so this put changes the Server's update
        // data that launch will read.
        signin().getJSONObject("update").put("available", true);
        Activity a = launch();
        SwitchCompat toggle = a.findViewById(R.id.sign_in_switch);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertEquals("Update available", text(a, R.id.sign_in_error_title));
        assertEquals(List.of("Skip", "Update"), buttons(a));
        // Turning the switch off hides the offered update and brings back the signed-out buttons
        // without relaunching.
        toggle.setChecked(false);
        assertEquals("Show available updates: off", ((TextView) a.findViewById(R.id.sign_in_switch_label)).getText().toString());
        assertEquals(List.of("Register", "Log in"), buttons(a));
        toggle.setChecked(true);
        // Skip dismisses this update offer even with the switch on.
        click(a, "Skip");
        assertEquals(List.of("Register", "Log in"), buttons(a));
    }

    @Test
    public void requiredUpdateOffersOnlyTheDownload() throws Exception {
        JSONObject update = signin().getJSONObject("update");
        // Required with fromStore false: the message names the version and Download is expected to
        // open the update's url.
        update.put("required", true).put("fromStore", false);
        Activity a = launch();
        assertEquals("This version of the app is no longer supported. Install version 5.2.0.", text(a, R.id.sign_in_message));
        assertEquals(List.of("Download"), buttons(a));
        click(a, "Download");
        assertEquals(update.getString("url"), shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void signedInDriverGoesOnOrChangesAccount() throws Exception {
        Server.set(Server.get().object("driver"), "signedIn", true);
        Activity a = launch();
        assertEquals("Signed in as Marko Tamm (+372 5550 1234).", text(a, R.id.sign_in_message));
        assertEquals(List.of("Change account", "OK"), buttons(a));
        click(a, "OK");
        assertEquals(SelectCompanyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // OK starts company selection and finishes this screen; the second launch below still sees
        // signedIn true, since nothing cleared it.
        assertTrue(a.isFinishing());
        a = launch();
        click(a, "Change account");
        // getBoolean throws if the key is absent, so this also checks that the key is still
        // present after changing account.
        assertFalse(Server.get().object("driver").getBoolean("signedIn"));
        assertEquals(AuthActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredSessionAndServerErrorShowTheirButtons() throws Exception {
        Server.set(Server.get().object("driver"), "sessionExpired", true);
        Activity a = launch();
        assertEquals("Session expired", text(a, R.id.sign_in_error_title));
        assertEquals(List.of("Change account", "Log in"), buttons(a));
        click(a, "Log in");
        assertEquals(AuthActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // serverError is added on top of the expired session; its text replaces the status message
        // and leaves only Try again.
        Server.set(signin(), "serverError", "Account blocked");
        a = launch();
        assertEquals("Account blocked", text(a, R.id.sign_in_message));
        assertEquals(List.of("Try again"), buttons(a));
    }
}

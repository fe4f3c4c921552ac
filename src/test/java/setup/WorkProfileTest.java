/*
 * Checks the work-profile form. It loads the name and licence from the Server's driver object,
 * saves them through the form_save menu item, refuses a blank licence, and opens the profile
 * screen from the avatar. setUp resets the Server, builds the activity and keeps both EditTexts,
 * so each test edits them directly before clicking the save item through the activity's shadow.
 */
package setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** The work profile form: name, driver's licence (required), photo. */
@RunWith(RobolectricTestRunner.class)
public class WorkProfileTest {
    private DriverWorkProfileActivity a;
    private EditText name;
    private EditText license;

    @Before
    public void setUp() {
        Server.reset();
        a = Robolectric.buildActivity(DriverWorkProfileActivity.class).setup().get();
        name = a.findViewById(R.id.driver_name_edit);
        license = a.findViewById(R.id.user_info_license_edit_driver_license);
    }

    @Test
    public void showsTheProfileAndSaveStoresIt() {
        assertEquals("Marko Tamm", name.getText().toString());
        assertEquals("EE1234567", license.getText().toString());
        name.setText("Mari Tamm");
        license.setText("EE7654321");
        // clickMenuItem sends the item to the activity's menu handling without showing a menu, so
        // the save runs straight away.
        shadowOf(a).clickMenuItem(R.id.form_save);
        assertEquals("Mari Tamm", Server.get().object("driver").optString("name"));
        assertEquals("EE7654321", Server.get().object("driver").optString("license"));
        // A successful save writes both fields to the Server and then closes the form.
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyLicenceShowsItsErrorAndSavesNothing() {
        // The test expects a lone space to count as a missing licence.
        license.setText(" ");
        shadowOf(a).clickMenuItem(R.id.form_save);
        TextInputLayout layout = a.findViewById(R.id.user_info_license_input_layout_license);
        assertEquals(a.getString(R.string.WorkProfile_LicenseMissing), String.valueOf(layout.getError()));
        // After the failed save the Server still holds the default licence, and the form stays
        // open for correction.
        assertEquals("EE1234567", Server.get().object("driver").optString("license"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void avatarOpensTheProfile() {
        // The avatar is expected to open the full profile screen.
        a.findViewById(R.id.edit_user_avatar).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}

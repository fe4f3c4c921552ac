/*
 * Exercises two screen kinds on real activities against a reset fake server. The work profile form
 * loads the profile into its fields, validates when the toolbar save action is tapped and writes
 * back to the store. The profile deletion confirmation is a child screen that closes through its
 * toolbar up arrow.
 */
package frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.lanviren.taxi.android.presentation.profiledeletion.ProfileDeletionConfirmationActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;

import store.AppStore;

/** The form and child kinds, through the work profile form and the profile deletion confirmation. */
@RunWith(RobolectricTestRunner.class)
public class ChildAndFormScreenTest {
    @Before
    public void setUp() {
        Server.reset();
    }

    @Test
    public void formSavesThroughItsToolbarAction() {
        DriverWorkProfileActivity a = Robolectric.buildActivity(DriverWorkProfileActivity.class).setup().get();
        // Idling the main looper runs work posted during setup, so the fields hold the stored
        // profile by the time they are read.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        assertEquals(a.getString(R.string.WorkProfile_Title), toolbar.getTitle().toString());
        assertNotNull("Save is in the toolbar", toolbar.getMenu().findItem(R.id.form_save));

        String name = AppStore.getInstance(a).profile().optString("name");
        // The name must be non-empty, otherwise the equality with the field below would also pass
        // with an empty field.
        assertFalse(name.isEmpty());
        assertEquals(name, ((EditText) a.findViewById(R.id.driver_name_edit)).getText().toString());
        EditText license = a.findViewById(R.id.user_info_license_edit_driver_license);
        // With the license cleared, saving puts an error on the license layout and the form stays
        // open.
        license.setText("");
        shadowOf(a).clickMenuItem(R.id.form_save);
        assertNotNull(((TextInputLayout) a.findViewById(R.id.user_info_license_input_layout_license)).getError());
        assertFalse(a.isFinishing());

        // With a license entered, saving finishes the form and stores the text under "license" in
        // the profile.
        license.setText("B 1234567");
        shadowOf(a).clickMenuItem(R.id.form_save);
        assertTrue(a.isFinishing());
        assertEquals("B 1234567", AppStore.getInstance(a).profile().optString("license"));
    }

    @Test
    public void formOpensAnotherScreenAndBackCloses() {
        DriverWorkProfileActivity a = Robolectric.buildActivity(DriverWorkProfileActivity.class).setup().get();
        // The avatar edit control opens the user info screen, and back then finishes the form.
        a.findViewById(R.id.edit_user_avatar).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void childGoesBackThroughItsUpArrow() {
        ProfileDeletionConfirmationActivity a = Robolectric.buildActivity(ProfileDeletionConfirmationActivity.class).setup().get();
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // The child screen shows a navigation icon, and android.R.id.home is the menu item that
        // icon sends, which finishes the screen.
        assertNotNull(toolbar.getNavigationIcon());
        assertFalse(a.isFinishing());
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
    }
}

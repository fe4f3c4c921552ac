/*
 * Checks the driver profile menu under Robolectric: it builds the profile screen, checks one
 * button label, clicks each menu button in turn and matches the class of the screen it started,
 * then checks that the car and documents buttons are hidden.
 */
package menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.profiledeletion.ProfileDeletionActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;
import com.lanviren.taxi.newdriver.view.DriverProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileMenuTest {
    @Test
    public void eachButtonOpensTheScreenItNames() {
        DriverProfileActivity<?, ?> activity = Robolectric.buildActivity(DriverProfileActivity.class).setup().get();
        assertEquals("Personal info", ((TextView) activity.findViewById(R.id.profile_info_button_text)).getText().toString());
        // The two arrays are paired by index, so button i must start screen i; reordering one
        // array without the other breaks the loop's asserts.
        int[] buttons = {R.id.profile_info_button, R.id.work_profile_button, R.id.delete_profile_button};
        Class<?>[] screens = {UserInfoActivity.class, DriverWorkProfileActivity.class, ProfileDeletionActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent from the shadow's queue, so each pass sees
            // only the screen its own click started.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.profile_car_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.profile_documents_button).getVisibility());
    }
}

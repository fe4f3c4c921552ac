/*
 * Exercises the profile activity: its fields are filled from the Server's driver object, edits are
 * written back, and the test also covers the emergency dial button, the photo picker and the
 * delete and logout actions. setUp builds one activity per test and hands each of the five
 * TextFields to Fields.edit before any test runs. Contact fields sit inside included blocks, so
 * each is reached in two steps: first through the block id, then through a shared inner id.
 * Started intents and picker results are checked through Robolectric's shadow of the activity.
 */
package setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.profiledeletion.ProfileDeletionActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.design.customviews.TextField;
import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.view.SignInStatusActivity;
import com.lanviren.taxi.driver.widget.UserAvatarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.Server;

/** The driver's profile screen, filled from the server stand-in's "driver". */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    /**
     * A fresh activity for each test, built in setUp after the Server reset so it reads the
     * default driver data.
     */
    private UserInfoActivity a;

    @Before
    public void setUp() {
        Server.reset();
        a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Covers name, e-mail, the custom field and both contact blocks; each is handed to
        // Fields.edit before the tests read or change it.
        for (TextField f : new TextField[] { field(R.id.user_info_name), field(R.id.user_info_email), field(R.id.user_info_custom_field), contactField(R.id.edit_phone_layout), contactField(R.id.user_info_emergency_holder) }) {
            Fields.edit(f);
        }
    }

    private TextField field(int id) {
        return a.findViewById(id);
    }

    /**
     * The phone and emergency blocks reuse one layout, so edit_phone_text_field appears in both;
     * searching from the block's view picks the right one.
     */
    private TextField contactField(int blockId) {
        return a.findViewById(blockId).findViewById(R.id.edit_phone_text_field);
    }

    @Test
    public void showsTheDriversProfileAndSavesEdits() {
        assertEquals("Profile", ((TextView) a.findViewById(R.id.user_info_title)).getText().toString());
        assertEquals("Marko Tamm", field(R.id.user_info_name).getText());
        assertEquals("marko.tamm@example.com", field(R.id.user_info_email).getText());
        assertEquals("TP-20931", field(R.id.user_info_custom_field).getText());
        assertEquals("Taxi permit number", field(R.id.user_info_custom_field).getHint());
        assertEquals("+372 5550 1234", contactField(R.id.edit_phone_layout).getText());
        assertEquals("+372 5550 9876", contactField(R.id.user_info_emergency_holder).getText());
        assertEquals(View.VISIBLE, a.findViewById(R.id.user_info_helper).getVisibility());

        // setText is called on the field returned by Fields.edit; the main looper is then idled so
        // pending save work reaches the Server before its driver object is read.
        Fields.edit(field(R.id.user_info_name)).setText("Mari Tamm");
        Fields.edit(contactField(R.id.user_info_emergency_holder)).setText("+372 5550 0000");
        ShadowLooper.idleMainLooper();
        assertEquals("Mari Tamm", Server.get().object("driver").optString("name"));
        assertEquals("+372 5550 0000", Server.get().object("driver").optString("emergencyPhone"));
    }

    @Test
    public void emergencyCallDialsTheContact() {
        // The call button inside the emergency block is expected to open the dialer with that
        // contact's number.
        a.findViewById(R.id.user_info_emergency_holder).findViewById(R.id.contact_button).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+372 5550 9876", dial.getDataString());
        // The driver's own phone block hides its call button, so only the emergency contact offers
        // dialing.
        assertEquals(View.GONE, a.findViewById(R.id.edit_phone_layout).findViewById(R.id.contact_button).getVisibility());
    }

    @Test
    public void addPhotoPicksAnImageThatBecomesTheAvatar() {
        a.findViewById(R.id.user_info_add_photo).performClick();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, request.getAction());
        // A 512 by 512 bitmap is returned as the picker's data extra; the test expects the avatar
        // to hold a copy 256 pixels wide and the Server's photo to be non-empty.
        Bitmap photo = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        UserAvatarView avatar = a.findViewById(R.id.user_info_avatar);
        assertNotNull(avatar.image.bitmap);
        assertEquals(256, avatar.image.bitmap.getWidth());
        assertFalse(Server.get().object("driver").optString("photo").isEmpty());
    }

    @Test
    public void cancelledPickLeavesThePhoto() {
        a.findViewById(R.id.user_info_avatar).performClick();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        // A cancelled result with null data must leave the avatar bitmap null and the stored photo
        // an empty string.
        shadowOf(a).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals(null, ((UserAvatarView) a.findViewById(R.id.user_info_avatar)).image.bitmap);
        assertEquals("", Server.get().object("driver").optString("photo"));
    }

    @Test
    public void deleteProfileOpensDeletionAndLogoutStartsOver() {
        a.findViewById(R.id.user_info_delete_profile).performClick();
        assertEquals(ProfileDeletionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Logout both starts the sign-in status screen and clears signedIn on the Server; note
        // that optBoolean also returns false when the key is missing.
        a.findViewById(R.id.user_info_logout).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SignInStatusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(false, Server.get().object("driver").optBoolean("signedIn"));
    }
}

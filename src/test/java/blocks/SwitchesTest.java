/*
 * Tests two checkbox-like controls. The floating bubble switch on its settings screen stores its
 * state in shared preferences and asks for the overlay permission when it is missing.
 * CheckBoxField binds to a checkbox by id and reports only the user's clicks.
 */
package blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.DriverFloatingButtonActivity;

import formfields.CheckBoxField;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SwitchesTest {
    @Test
    public void bubbleSwitchSavesTheSettingAndAsksForTheOverlayPermissionWhenMissing() {
        // The overlay permission is denied before the activity starts, so the first switch-on has
        // to request it.
        ShadowSettings.setCanDrawOverlays(false);
        DriverFloatingButtonActivity activity = Robolectric.buildActivity(DriverFloatingButtonActivity.class).setup().get();
        SwitchCompat bubble = activity.bubbleSwitch.getValue();
        assertFalse(bubble.isChecked());
        bubble.setChecked(true);
        // The setting is saved even though the permission is still missing, and the switch stays
        // checked afterwards.
        assertTrue(activity.getSharedPreferences("DRIVER_BUBBLE_SHARED_PREFERENCES_NAME", Context.MODE_PRIVATE)
                .getBoolean("DRIVER_BUBBLE_ENABLED", false));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
        // The permission screen is aimed at this application through a package: URI.
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
        assertTrue(bubble.isChecked());

        // Switching off and then on again with the permission granted starts no further activity.
        bubble.setChecked(false);
        ShadowSettings.setCanDrawOverlays(true);
        bubble.setChecked(true);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void checkBoxFieldReportsOnlyTheUsersChanges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CheckBox box = new CheckBox(activity);
        // The field finds its checkbox by R.id.auth_checkbox in the activity, so the box is placed
        // in the content view before the field is built.
        box.setId(R.id.auth_checkbox);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(box);
        CheckBoxField field = new CheckBoxField(activity);
        List<Boolean> reported = new ArrayList<>();
        field.setOnValueChanged(reported::add);
        // Setting the value in code checks the box without calling the listener. A click then
        // reports the new state, false.
        field.setValue(true);
        assertTrue(box.isChecked());
        assertTrue(reported.isEmpty());
        box.performClick();
        assertEquals(List.of(false), reported);
    }
}

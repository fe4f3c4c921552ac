/*
 * Checks the settings list and three pickers against the fake server. Channels are toggled on a
 * list and saved with OK, a single company is chosen by tapping its name, and a profile whose row
 * carries an arrow leads on to the company picker. Each test starts from reset server data, and
 * the start helper builds any screen through its full setup.
 */
package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.DriverSelectChannelsActivity;
import com.lanviren.taxi.newdriver.view.DriverSettingsActivity;
import com.lanviren.taxi.newdriver.view.SelectCompanyActivity;
import com.lanviren.taxi.newdriver.view.SelectProfileActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndPickersTest {
    private Server server;

    @Before
    public void setUp() {
        server = Screens.freshServer();
    }

    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void settingsShowNameAndHintRows() {
        List<String> texts = Screens.texts(start(DriverSettingsActivity.class).findViewById(R.id.items_list));
        // Each setting shows as a name followed by its current value.
        assertEquals(List.of("Navigation app", "Built-in map", "Language", "English", "Night mode", "Follow system"), texts);
    }

    @Test
    public void lockedSettingsShowNoRows() throws Exception {
        // With the settings object locked, the screen shows no rows at all.
        server.object("settings").put("locked", true);
        assertTrue(Screens.texts(start(DriverSettingsActivity.class).findViewById(R.id.items_list)).isEmpty());
    }

    @Test
    public void channelSwitchedOffStaysOffAfterOkAndReopening() {
        DriverSelectChannelsActivity activity = start(DriverSelectChannelsActivity.class);
        RecyclerView list = activity.findViewById(R.id.select_channel_list);
        assertEquals(List.of("City dispatch", "Airport line", "Business accounts"), Screens.texts(list));
        // Child 0 is the first bound row because the list has not been scrolled.
        SwitchCompat first = list.getChildAt(0).findViewById(R.id.select_channel_list_item_switch);
        assertTrue(first.isChecked());
        first.performClick();
        activity.findViewById(R.id.select_channel_button_ok).performClick();
        assertTrue(activity.isFinishing());
        // The change is written on OK, and only the first channel turns off.
        assertFalse(server.list("channels").optJSONObject(0).optBoolean("enabled"));
        RecyclerView reopened = start(DriverSelectChannelsActivity.class).findViewById(R.id.select_channel_list);
        // Called only to idle the main looper, so the reopened list binds its rows before
        // getChildAt.
        Screens.texts(reopened);
        assertFalse(((SwitchCompat) reopened.getChildAt(0).findViewById(R.id.select_channel_list_item_switch)).isChecked());
        assertTrue(((SwitchCompat) reopened.getChildAt(1).findViewById(R.id.select_channel_list_item_switch)).isChecked());
    }

    @Test
    public void pickingACompanySavesItAndCloses() {
        SelectCompanyActivity activity = start(SelectCompanyActivity.class);
        View list = activity.findViewById(R.id.select_company_companies);
        assertEquals(List.of("Harbour Cabs", "North Taxi"), Screens.texts(list));
        Screens.withText(list, "North Taxi").performClick();
        assertTrue(server.find("companies", "id", "co2").optBoolean("selected"));
        // Selection is single: choosing the second company clears the first.
        assertFalse(server.find("companies", "id", "co1").optBoolean("selected"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void profileWithArrowLeadsOnToTheCompanyPicker() {
        SelectProfileActivity activity = start(SelectProfileActivity.class);
        View list = activity.findViewById(R.id.select_profile_profiles);
        // Idles the main looper so the rows exist before the searches below.
        Screens.texts(list);
        // Index 2 of getCompoundDrawables is the right-hand drawable, the arrow. Only the profile
        // with it starts the company picker.
        assertNotNull(((TextView) Screens.withText(list, "City driver")).getCompoundDrawables()[2]);
        assertNull(((TextView) Screens.withText(list, "Airport shuttle")).getCompoundDrawables()[2]);
        Screens.withText(list, "Airport shuttle").performClick();
        // A profile without an arrow starts nothing, so the queue is empty and returns null.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Screens.withText(list, "City driver").performClick();
        // Choosing the arrow profile marks it selected in the server before the picker opens.
        assertTrue(server.find("profiles", "id", "p1").optBoolean("selected"));
        assertEquals(SelectCompanyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

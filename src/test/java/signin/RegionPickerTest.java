/*
 * Checks the region picker: the list grouped under initial-letter headers, the current region
 * drawn in the primary color, search by name or calling code, and returning the tapped region.
 * rows lays the RecyclerView out at a fixed 480 by 4000 size so that every row is bound at once,
 * then turns each child into either a header letter or a "name code" string. row finds a bound
 * country row by name, so it only works after rows has laid the list out. The search tests reuse
 * IdentityCodeTest.edit because the search box is a TextField whose layout has to be waited for.
 */
package signin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.android.presentation.view.RegionPickerActivity;
import com.lanviren.taxi.driver.vdleurope.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class RegionPickerTest {
    private Activity activity;

    @Before
    public void open() {
        Server.reset();
        activity = Robolectric.buildActivity(RegionPickerActivity.class).setup().get();
    }

    /** Each shown row as "header" or "name code". */
    List<String> rows() {
        // Pending work (such as the search field's inflated layout) runs first, so that no later
        // window layout shrinks the list back to the screen's height before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.region_picker_list);
        // The explicit 4000-pixel height means the full list is bound, not only the rows that fit
        // on a screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView header = row.findViewById(R.id.region_picker_list_item_header);
            // Header rows contain the header id; every other row is read as its country name and
            // code joined by a space.
            rows.add(header != null ? header.getText().toString()
                    : ((TextView) row.findViewById(R.id.region_picker_list_item_country_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.region_picker_list_item_code)).getText());
        }
        return rows;
    }

    View row(String name) {
        RecyclerView list = activity.findViewById(R.id.region_picker_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.region_picker_list_item_country_name);
            if (text != null && text.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        // Fails the test with the missing name when no bound row matches.
        throw new AssertionError(name);
    }

    @Test
    public void listsRegionsUnderTheirInitialsWithTheChosenOneMarked() {
        // Latvia and Lithuania share the L header, so each letter appears once, above its group.
        assertEquals(List.of("D", "Denmark +45", "E", "Estonia +372", "F", "Finland +358", "G", "Germany +49", "L", "Latvia +371",
                "Lithuania +370", "P", "Poland +48", "S", "Sweden +46", "U", "United Kingdom +44"), rows());
        // Estonia is the Server's default region, so its name is the one drawn in the primary
        // color and Latvia's is not.
        int primary = ContextCompat.getColor(activity, R.color.primary);
        assertEquals(primary, ((TextView) row("Estonia").findViewById(R.id.region_picker_list_item_country_name)).getCurrentTextColor());
        assertNotEquals(primary, ((TextView) row("Latvia").findViewById(R.id.region_picker_list_item_country_name)).getCurrentTextColor());
    }

    @Test
    public void searchFiltersByNameOrCallingCode() throws Exception {
        // Matching ignores case: LAT finds Latvia.
        IdentityCodeTest.edit(activity, R.id.region_picker_search_box).setText("LAT");
        assertEquals(List.of("L", "Latvia +371"), rows());
        // A term starting with + matches calling codes; +35 keeps only Finland, since +358 is the
        // only listed code with that prefix.
        IdentityCodeTest.edit(activity, R.id.region_picker_search_box).setText("+35");
        assertEquals(List.of("F", "Finland +358"), rows());
    }

    @Test
    public void pickingARegionReturnsItToTheCaller() {
        // Lays the list out first so that row can find Finland among the bound children.
        rows();
        row("Finland").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("FI", shadowOf(activity).getResultIntent().getStringExtra("region"));
        assertTrue(activity.isFinishing());
        // The pick is also stored as the Server's signin region, not only returned to the caller.
        assertEquals("FI", Server.get().object("signin").optString("region"));
    }
}

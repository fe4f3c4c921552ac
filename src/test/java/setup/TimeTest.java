/*
 * Checks the two ways the driver sets the arrival time that the Server stores in its driver object
 * as arrivalMinutes. The select screen shows a nine-cell RecyclerView grid: tapping a minute cell
 * saves that value and closes the screen, and the last cell opens the typed-input screen instead.
 * The input screen saves a whole number and rejects any other text with a field error. Each test
 * resets the Server first, so any saved value can only come from the taps made in that test.
 */
package setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.view.DriverTimeInputActivity;
import com.lanviren.taxi.driver.view.DriverTimeSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.Server;

/** Setting the time to reach the passenger: the grid of choices, or typed in minutes. */
@RunWith(RobolectricTestRunner.class)
public class TimeTest {
    @Before
    public void setUp() {
        Server.reset();
    }

    /**
     * Works only for positions already bound to a view holder; for any other position
     * findViewHolderForAdapterPosition returns null and this call throws.
     */
    private static String cellText(RecyclerView grid, int position, int id) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void gridShowsTheChoicesAndATapSetsTheTime() {
        DriverTimeSelectActivity a = Robolectric.buildActivity(DriverTimeSelectActivity.class).setup().get();
        // Runs queued main-thread work so the grid's adapter and view holders are in place before
        // positions are read.
        ShadowLooper.idleMainLooper();
        RecyclerView grid = a.findViewById(R.id.time_select_grid);
        // Eight minute choices plus the Other cell, which sits at position 8.
        assertEquals(9, grid.getAdapter().getItemCount());
        assertEquals("2", cellText(grid, 0, R.id.grid_item_title));
        assertEquals("min", cellText(grid, 0, R.id.grid_item_subtitle));
        assertEquals("Other", cellText(grid, 8, R.id.grid_item_subtitle));
        // Position 1 is the second cell; the first cell reads 2 and the test expects this tap to
        // save 4 and close the screen.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(4, Server.get().object("driver").optInt("arrivalMinutes"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void otherCellOpensTimeInput() {
        DriverTimeSelectActivity a = Robolectric.buildActivity(DriverTimeSelectActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = a.findViewById(R.id.time_select_grid);
        grid.findViewHolderForAdapterPosition(8).itemView.performClick();
        assertEquals(DriverTimeInputActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void typedMinutesAreSetAndOtherTextShowsTheError() {
        DriverTimeInputActivity a = Robolectric.buildActivity(DriverTimeInputActivity.class).setup().get();
        assertEquals(a.getString(R.string.TimeInput_Label), ((TextView) a.findViewById(R.id.time_input_label)).getText().toString());
        EditText edit = a.findViewById(R.id.time_input_edit);
        // Non-numeric text must set the field error, save nothing and keep the screen open, so the
        // same activity can then accept a valid value.
        edit.setText("abc");
        a.findViewById(R.id.time_input_button).performClick();
        assertEquals(a.getString(R.string.TimeInput_Invalid), String.valueOf(edit.getError()));
        assertFalse(a.isFinishing());
        edit.setText("7");
        a.findViewById(R.id.time_input_button).performClick();
        assertEquals(7, Server.get().object("driver").optInt("arrivalMinutes"));
        assertTrue(a.isFinishing());
    }
}

/*
 * Shows the store's arrival-time choices in a grid, plus one extra cell for typing another value.
 * The binder labels each cell. A tap either writes the chosen minutes to the profile as
 * "arrivalMinutes" or opens the free-input screen, and in both cases this screen closes.
 */
package controllers;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.view.DriverTimeInputActivity;

import creditinfo.CreditInfoController;
import timeselect.TimeGridInterface;

/** The arrival times as a grid of cells (minutes), and a last cell to type another; a tap sets it and leaves. */
public final class DriverTimeSelectController extends CreditInfoController<TimeGridInterface> {
    @Override
    public void onCreate() {
        // The array is read once, and both lambdas capture it, so the cell count, the labels and
        // the click positions all agree.
        int[] choices = store().arrivalTimeChoices();
        view.timeGrid().show(choices.length + 1, (holder, position) -> {
            TimeGridInterface.TimeGridItemInterface cell = (TimeGridInterface.TimeGridItemInterface) holder;
            // The extra cell sits at index choices.length. For example, choices {5, 10, 15} give
            // four cells, and position 3 is the "other" cell.
            boolean other = position == choices.length;
            cell.title().setValue(other ? "…" : String.valueOf(choices[position]));
            cell.subtitle().setValue(getString(other ? R.string.TimeSelect_Other : R.string.TimeSelect_Minutes));
        }, position -> {
            if (position == choices.length) {
                open(DriverTimeInputActivity.class);
            } else {
                store().updateProfile("arrivalMinutes", choices[position]);
            }
            // close runs on both branches, so this screen is also left after it opens the input
            // screen.
            close();
        });
    }
}

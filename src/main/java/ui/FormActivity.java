/*
 * Adds a Save action to a form screen's toolbar and turns a tap on it into ScreenEvent.SUBMIT for
 * the controller.
 */
package ui;

import android.view.Menu;
import android.view.MenuItem;

import base.BaseActivity;

import com.lanviren.taxi.driver.vdleurope.R;

import creditinfo.CreditInfoController;
import creditinfo.CreditInfoState;

/** A screen that is a form: its toolbar has a Save action, which sends ScreenEvent.SUBMIT. */
public abstract class FormActivity<CB> extends BaseActivity<CreditInfoController, CreditInfoState, CB> {
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The superclass's items are added first, then Save, which is always shown in the toolbar;
        // returning true displays the menu.
        super.onCreateOptionsMenu(menu);
        menu.add(Menu.NONE, R.id.form_save, Menu.NONE, R.string.Form_Save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save is consumed here; any other item falls through to the superclass.
        if (item.getItemId() == R.id.form_save) {
            sendEvent(ScreenEvent.SUBMIT);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

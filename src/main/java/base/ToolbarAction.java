/*
 * Holds one toolbar action's title, visibility and click handler for its activity. The setters
 * that change what the menu shows call invalidateOptionsMenu, so the activity rebuilds its menu
 * and addTo adds the item again. A selected menu item reaches onSelected, which runs the handler
 * only for the toolbar_action id.
 */
package base;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import com.lanviren.taxi.driver.vdleurope.R;

/** The screen's one toolbar action (a text button at the end of the toolbar). */
public final class ToolbarAction {
    private final Activity activity;
    private String title;
    private boolean visible = true;
    private Runnable listener;

    public ToolbarAction(Activity activity) {
        this.activity = activity;
    }

    public final void setValue(String title) {
        this.title = title;
        activity.invalidateOptionsMenu();
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        activity.invalidateOptionsMenu();
    }

    public final void setClickListener(Runnable listener) {
        setListener(listener);
    }

    public final void setListener(Runnable listener) {
        this.listener = listener;
    }

    final void addTo(Menu menu) {
        // No item is added while the title is null, so the action stays hidden until setValue
        // gives it text.
        if (title != null && visible) {
            menu.add(Menu.NONE, R.id.toolbar_action, Menu.NONE, title).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    final boolean onSelected(MenuItem item) {
        if (item.getItemId() != R.id.toolbar_action) {
            return false;
        }
        if (listener != null) {
            listener.run();
        }
        return true;
    }
}

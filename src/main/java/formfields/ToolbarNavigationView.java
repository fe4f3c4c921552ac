/*
 * Drives the toolbar's navigation icon through the TitleBar and looks the toolbar up on each call,
 * so any setter does nothing while getToolbar() returns null. The chosen drawable and the visible
 * flag are kept here, and setVisible uses them to show or remove the icon.
 */
package formfields;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import base.TitleBar;

import icons.Icon;

/** The navigation button (back / close) at the start of the screen's toolbar. */
public final class ToolbarNavigationView implements IconButtonView {
    private final TitleBar titleBar;
    private Drawable icon;
    /**
     * Starts true, so an icon set before any setVisible call is shown.
     */
    private boolean visible = true;

    public ToolbarNavigationView(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    /** The icon to show (an icons.Icon). */
    @Override
    public final void setValue(Object value) {
        Toolbar toolbar = titleBar.getToolbar();
        if (toolbar != null && value instanceof Icon) {
            icon = AppCompatResources.getDrawable(toolbar.getContext(), ((Icon) value).resId);
            // Reapplies the stored visibility, so a new icon stays hidden if the button was
            // hidden.
            setVisible(visible);
        }
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        Toolbar toolbar = titleBar.getToolbar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(visible ? icon : null);
        }
    }

    @Override
    public final void setListener(Runnable listener) {
        Toolbar toolbar = titleBar.getToolbar();
        if (toolbar != null) {
            // A null listener removes the click handler.
            toolbar.setNavigationOnClickListener(listener == null ? null : v -> listener.run());
        }
    }
}

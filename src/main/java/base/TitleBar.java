package base;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

/** The screen's title bar: the toolbar that the layout helper set, else the activity's own title. */
public final class TitleBar {
    private final Activity activity;

    public TitleBar(Activity activity) {
        this.activity = activity;
    }

    public final Toolbar getToolbar() {
        View view = activity.findViewById(com.lanviren.taxi.driver.vdleurope.R.id.toolbar);
        return view instanceof Toolbar ? (Toolbar) view : null;
    }

    public final void setTitle(CharSequence title) {
        activity.setTitle(title);
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public final void setText(CharSequence title) {
        setTitle(title);
    }
}

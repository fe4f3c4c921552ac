/*
 * Shows the profile note's text. The note is visible only while both the caller allows it and it
 * holds text, and both setters re-check this.
 */
package userinfo;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.driver.vdleurope.R;

import helpers.HelperInterface;

/** The note under the profile fields (user_info_helper); shown only while it has text. */
public final class HelperView implements HelperInterface {
    public final TextView view;
    /**
     * Starts true, so the first non-empty setValue shows the note.
     */
    public boolean visible = true;

    public HelperView(Activity activity) {
        this.view = activity.findViewById(R.id.user_info_helper);
    }

    @Override
    public void setValue(String value) {
        view.setText(value);
        update();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        update();
    }

    private void update() {
        // Both conditions are needed: setValue("") hides the note even while visible is true, and
        // setVisible(true) on an empty note keeps it GONE.
        view.setVisibility(visible && !TextUtils.isEmpty(view.getText()) ? View.VISIBLE : View.GONE);
    }
}

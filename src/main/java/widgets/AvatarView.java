/*
 * Puts a UserAvatarView, looked up by id in an activity or under a parent view, behind the
 * AvatarPicker interface, and forwards value, visibility, enabled state, description and the tap
 * action to that view.
 */
package widgets;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.lanviren.taxi.driver.widget.UserAvatarView;

import images.Image;
import images.ImageSource;
import viewparts.AvatarPicker;

/** The profile photo bound by id: takes an Image or a Bitmap, reports taps. */
public final class AvatarView implements AvatarPicker {
    public final UserAvatarView view;

    public AvatarView(Activity activity, int viewId) {
        this.view = activity.findViewById(viewId);
    }

    public AvatarView(View parent, int viewId) {
        this.view = parent.findViewById(viewId);
    }

    @Override
    public void setValue(Object value) {
        // A Bitmap is wrapped in an Image first; any other value is cast, so null passes through
        // and an unrelated type throws ClassCastException.
        view.setImage(value instanceof Bitmap ? new Image((Bitmap) value) : (Image) value);
    }

    @Override
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    @Override
    public void setContentDescription(String description) {
        view.setContentDescription(description);
    }

    @Override
    public void setImageSource(ImageSource<?> source) {
    }

    @Override
    public void setOnClickAction(Runnable action) {
        // A null action clears the listener instead of installing one that would call a null
        // Runnable.
        view.setOnClickListener(action == null ? null : v -> action.run());
    }
}

/* The passenger's photo: the value is an images.Image or its Base64 text; null or empty shows the placeholder. */
package widgets;

import android.view.View;

import com.lanviren.taxi.driver.widget.UserAvatarView;

import controls.AvatarInterface;

import images.Image;
import images.ImageSource;

public class AvatarWidget implements AvatarInterface {
    public final UserAvatarView view;

    public AvatarWidget(UserAvatarView view) {
        this.view = view;
    }

    @Override
    public void setValue(Object value) {
        // Strings are turned into an Image before the cast below, and an empty string is mapped to
        // null rather than handed to the decoder.
        if (value instanceof String) {
            value = ((String) value).isEmpty() ? null : Image.fromBase64((String) value);
        }
        // A value that is neither a String, an Image nor null throws ClassCastException here.
        view.setImage((Image) value);
    }

    @Override
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setImageSource(ImageSource<?> source) {
    }

    @Override
    public void setOnClickAction(Runnable action) {
        // Passing null removes any earlier listener, so taps then do nothing.
        view.setOnClickListener(action == null ? null : v -> action.run());
    }
}

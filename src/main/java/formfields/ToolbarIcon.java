/*
 * Adapts a BaseImageView to ImageInterface by passing every call to the wrapped icon. The
 * constructor wires the icon's click to navigator.back, so the icon acts as a back button from the
 * start.
 */
package formfields;

import base.Navigator;

import controls.ImageInterface;

import images.ImageSource;

/** The toolbar's left icon: an image whose click goes back through the screen's navigator. */
public class ToolbarIcon implements ImageInterface {
    public final BaseImageView<?> icon;

    public ToolbarIcon(BaseImageView<?> icon, Navigator navigator) {
        this.icon = icon;
        // A later setOnClickAction replaces this back action, because the view keeps only one
        // click listener.
        icon.setOnClickAction(navigator::back);
    }

    @Override
    public void setValue(Object value) {
        icon.setValue(value);
    }

    @Override
    public void setVisible(boolean visible) {
        icon.setVisible(visible);
    }

    @Override
    public void setImageSource(ImageSource<?> source) {
        icon.setImageSource(source);
    }

    @Override
    public void setOnClickAction(Runnable action) {
        icon.setOnClickAction(action);
    }
}

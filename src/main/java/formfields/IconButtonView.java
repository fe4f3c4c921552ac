package formfields;

import widgets.IconButton;

/** A toolbar icon button: its icon and its click (= ToolbarNavigationView). */
public interface IconButtonView extends IconButton {
    void setValue(Object icon);

    void setListener(Runnable listener);

    default void setClickListener(Runnable listener) {
        setListener(listener);
    }
}

/* The scheduled job's "slide to start" control as a button. */
package com.lanviren.taxi.newdriver.view;

import com.lanviren.taxi.newdriver.widget.SlideToActionView;

public final class StartActionButton extends AcceptActionButton {
    public StartActionButton(SlideToActionView view) {
        super(view);
    }
}

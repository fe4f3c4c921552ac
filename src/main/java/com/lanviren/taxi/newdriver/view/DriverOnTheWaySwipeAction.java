// The on-the-way slider as a button, under the name the screen uses (= AcceptActionButton).
package com.lanviren.taxi.newdriver.view;

import com.lanviren.taxi.newdriver.widget.SlideToActionView;

public final class DriverOnTheWaySwipeAction extends AcceptActionButton {
    public DriverOnTheWaySwipeAction(SlideToActionView view) {
        super(view);
    }
}

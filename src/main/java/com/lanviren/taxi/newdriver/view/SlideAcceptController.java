// The offer's accept slider as a button, under the name the offer screen uses (= AcceptActionButton).
package com.lanviren.taxi.newdriver.view;

import com.lanviren.taxi.newdriver.widget.SlideToActionView;

public final class SlideAcceptController extends AcceptActionButton {
    public SlideAcceptController(SlideToActionView view) {
        super(view);
    }
}

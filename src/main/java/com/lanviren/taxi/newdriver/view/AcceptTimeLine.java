/*
 * Wraps the TimeLine view found by the accept-time-line id in the given activity; hiding it uses
 * INVISIBLE, so the view keeps its space in the layout.
 */
package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.widget.TimeLine;

import viewwrappers.ViewWrapper;

public final class AcceptTimeLine extends ViewWrapper<TimeLine> {

    public AcceptTimeLine(Activity activity) {
        super(activity, R.id.driver_instant_offer_accept_time_line);
    }

    @Override
    public final void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}

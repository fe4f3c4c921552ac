/*
 * Pickup time text whose visibility also drives the separate container view passed in, so the
 * label and its container appear and disappear together.
 */
package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.driver.vdleurope.R;

import formfields.BaseTextView;

public final class DriverOnTheWayPickupTime extends BaseTextView {
    public final View container;

    public DriverOnTheWayPickupTime(Activity activity, View container) {
        super(activity, R.id.driver_on_the_way_pickup_time);
        this.container = container;
    }

    @Override
    public final void setVisible(boolean isVisible) {
        super.setVisible(isVisible);
        // The container uses GONE when hidden, so it takes no layout space.
        container.setVisibility(isVisible? View.VISIBLE: View.GONE);
    }
}

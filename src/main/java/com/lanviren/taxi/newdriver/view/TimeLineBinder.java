/*
 * Binds the scheduled-job TimeLine widget by a fixed id through ViewBinder. Only visibility is
 * customised, and visible maps to 0.
 */
package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.widget.TimeLine;

import viewwrappers.ViewWrapper;

public final class TimeLineBinder extends ViewWrapper<TimeLine> {
    public TimeLineBinder(Activity activity) {
        super(activity, R.id.driver_scheduled_job_time_line);
    }

    @Override
    public final void setVisible(boolean visible) {
        // Hidden as INVISIBLE (4), so the time line keeps its space in the layout.
        this.view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}

/*
 * Two-way binding between the scheduled-jobs offline-receive switch and a boolean value,
 * forwarding user toggles to a consumer.
 */
package com.lanviren.taxi.newdriver.view;

import androidx.appcompat.widget.SwitchCompat;

import com.lanviren.taxi.driver.vdleurope.R;

import java.util.function.Consumer;

import formfields.BaseIdView;
import formfields.CheckedChangeListener;

public final class DriverReceiveJobsOfflineSwitchView extends BaseIdView<SwitchCompat> {
    private CheckedChangeListener offlineSwitch;

    public DriverReceiveJobsOfflineSwitchView(DriverScheduledJobsActivity parent) {
        super(parent, R.id.scheduled_jobs_receive_jobs_when_offline);
    }

    @Override
    public final void refresh() {
        // avoid cyclic invocation
        view.setOnCheckedChangeListener(null);
        // With the listener detached, setChecked cannot report a change made by code;
        // offlineSwitch stays null until setOnToggleListener has run.
        view.setChecked(value);
        view.setOnCheckedChangeListener(offlineSwitch);
    }

    @Override
    public final void setOnToggleListener(Consumer<Boolean> consumer) {
        listener = consumer;
        // The wrapper is kept in a field so refresh can reattach this same instance.
        offlineSwitch = new CheckedChangeListener(consumer, 3);
        view.setOnCheckedChangeListener(offlineSwitch);
    }
}

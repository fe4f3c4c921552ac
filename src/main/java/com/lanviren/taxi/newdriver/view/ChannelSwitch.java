/* A channel row's on/off switch; setting its value does not report a toggle. */
package com.lanviren.taxi.newdriver.view;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import controls.ToggleInterface;

import java.util.function.Consumer;

public final class ChannelSwitch implements ToggleInterface {
    public final View container;
    public final SwitchCompat view;
    /**
     * Kept so that setValue can put the same listener back after a silent update.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener;

    public ChannelSwitch(View container, SwitchCompat view) {
        this.container = container;
        this.view = view;
    }

    @Override
    public void setValue(Boolean value) {
        // The listener is detached while the checked state is set, so a value pushed by the
        // controller is not reported back as a driver toggle.
        view.setOnCheckedChangeListener(null);
        // A null value counts as unchecked.
        view.setChecked(Boolean.TRUE.equals(value));
        view.setOnCheckedChangeListener(checkedListener);
    }

    @Override
    public void setVisible(boolean visible) {
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    @Override
    public void setOnToggleListener(Consumer<Boolean> listener) {
        // The consumer is wrapped so it receives only the checked state. A null consumer removes
        // the listener.
        checkedListener = listener == null ? null : (button, checked) -> listener.accept(checked);
        view.setOnCheckedChangeListener(checkedListener);
    }
}

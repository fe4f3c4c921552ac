/* The scheduled job's "slide to accept" control as a button: its text, visibility and the action run when slid to the end. */
package com.lanviren.taxi.newdriver.view;

import android.view.View;

import com.lanviren.taxi.newdriver.widget.SlideToActionView;

import controls.ButtonInterface;

public class AcceptActionButton implements ButtonInterface {
    public final SlideToActionView view;

    public AcceptActionButton(SlideToActionView view) {
        this.view = view;
    }

    @Override
    public void setValue(String value) {
        view.setText(value);
    }

    @Override
    public void setVisible(boolean visible) {
        view.reset();
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    @Override
    public void setOnClickAction(Runnable action) {
        view.setOnSlideCompleteListener(action);
    }
}

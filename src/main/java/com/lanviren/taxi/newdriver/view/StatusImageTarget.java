/*
 * Maps a PaymentStatusView.Status onto a drawable in a given ImageView, so the presenter can set
 * the status picture as a plain value. Visibility is delegated to ViewUtils.
 */
package com.lanviren.taxi.newdriver.view;

import android.widget.ImageView;

import com.lanviren.taxi.driver.vdleurope.R;

import controls.ValueInterface;

import java.util.function.Consumer;

import paymentstatus.PaymentStatusView;

import util.ViewUtils;

public final class StatusImageTarget implements ValueInterface<PaymentStatusView.Status> {

    public final ImageView imageView;


    public StatusImageTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void setValue(PaymentStatusView.Status value) {
        // Choice depends on the enum's ordinal, so reordering Status constants changes which image
        // each status shows.
        int imageRes;
        if (value == null) {
            // A null status passes resource id 0, which leaves the ImageView with no drawable.
            imageRes = 0;
        } else {
            // The first status shows success, the next two show an error; others leave the image as is
            int ordinal = value.ordinal();
            if (ordinal == 0) {
                imageRes = R.drawable.ic_success;
            } else if (ordinal == 1 || ordinal == 2) {
                imageRes = R.drawable.ic_error_red;
            } else {
                // Returning early keeps whatever image was shown before, instead of clearing it.
                return;
            }
        }
        imageView.setImageResource(imageRes);
    }

    @Override
    public final void setError(String str) {

    }

    @Override
    public final void setOnChangeListener(Consumer<PaymentStatusView.Status> consumer) {

    }

    @Override
    public final void setVisible(boolean visible) {
        ViewUtils.setVisible(imageView, visible);
    }

    @Override
    public final void setEnabled(boolean enabled) {

    }
}

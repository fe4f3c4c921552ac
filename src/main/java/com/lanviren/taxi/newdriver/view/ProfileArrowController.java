/*
 * Lets the ProgressInterface visibility call drive a forward arrow drawn beside a profile name.
 * setText and setEnabled are deliberate no-ops.
 */
package com.lanviren.taxi.newdriver.view;

import android.widget.TextView;

import com.lanviren.taxi.driver.vdleurope.R;

import units.Dimensions;

import controls.ProgressInterface;

// Shows or hides the forward arrow next to a profile name.
public final class ProfileArrowController implements ProgressInterface {
    public final TextView textView;

    public ProfileArrowController(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void setEnabled(boolean z) {
    }

    @Override
    public final void setText(String str) {
    }

    @Override
    public final void setVisible(boolean z) {
        // Resource id 0 clears that drawable slot, so hiding removes the arrow. Showing places
        // ic_forward_arrow_a on the right with 10 dp of padding, and hiding sets the padding back
        // to 0.
        this.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, z ? R.drawable.ic_forward_arrow_a : 0, 0);
        this.textView.setCompoundDrawablePadding(z ? Dimensions.dpToPx(this.textView.getContext(), 10.0f) : 0);
    }
}

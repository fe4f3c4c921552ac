/*
 * Shows one switch as the whole screen for the floating offer bubble setting. The switch is built
 * lazily on first access in onCreate and starts from the stored bubble setting. Only then does it
 * get its CheckedChangeListener, so setting the initial state reports no change.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.lanviren.taxi.driver.vdleurope.R;

import formfields.CheckedChangeListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import permissions.OverlayPermissions;

/** The floating order bubble setting: one switch, handled by CheckedChangeListener kind 2. */
public class DriverFloatingButtonActivity extends AppCompatActivity {
    public static int initFlag;

    public final Lazy<SwitchCompat> bubbleSwitch = LazyKt.lazy(() -> {
        SwitchCompat view = new SwitchCompat(this);
        view.setText(R.string.FloatingButton_Switch);
        return view;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwitchCompat view = bubbleSwitch.getValue();
        setContentView(view);
        view.setChecked(OverlayPermissions.isBubbleEnabled(this));
        view.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
    }
}

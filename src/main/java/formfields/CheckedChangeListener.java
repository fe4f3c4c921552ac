/*
 * One checked-change listener class serves four uses, picked by the kind number given at
 * construction, with target cast to the type that kind expects. Kind 0 forwards to a
 * CheckBoxField's listener unless it is muted, kind 1 updates a sign-in status label and sends an
 * event, kind 2 stores and applies the floating bubble setting, and any other kind passes the
 * value to a Consumer target. A target of the wrong type for its kind fails with
 * ClassCastException when the box is toggled.
 */
package formfields;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.widget.CompoundButton;

import bubble.BubbleController;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.view.SignInStatusActivity;
import com.lanviren.taxi.newdriver.view.DriverFloatingButtonActivity;

import events.Analytics;
import events.BooleanEvent;

import java.util.function.Consumer;

import kotlin.jvm.internal.Intrinsics;

import permissions.OverlayPermissions;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the branch in onCheckedChanged: 0, 1 and 2 have their own cases, and every other
     * number treats target as a Consumer.
     */
    public final int kind;
    public final Object target;

    public CheckedChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean value) {
        switch (kind) {
            case 0:
                CheckBoxField field = (CheckBoxField)target; {
                    Intrinsics.checkNotNullParameter(field, "this$0");
                    // False while CheckBoxField.setValue runs, so programmatic checks are not
                    // reported.
                    if (field.notifying) {
                        Consumer<Boolean> listener = ((CheckBoxField) field).valueListener;
                        if (listener != null) {
                            listener.accept(value);
                        }
                    }
                }
                break;
            case 1:
                SignInStatusActivity activity = (SignInStatusActivity)target; {
                    activity.showUpdateSwitchLabel.setText(value
                        ? R.string.SignInStatus_ShowUpdateAvailableSwitch_On
                        : R.string.SignInStatus_ShowUpdateAvailableSwitch_Off);

                    activity.sendEvent(new BooleanEvent(value, 16));
                }
                break;
            case 2:
                DriverFloatingButtonActivity activity2 = (DriverFloatingButtonActivity)target; {
                    int activityInitFlag = DriverFloatingButtonActivity.initFlag;
                    Intrinsics.checkNotNullParameter(activity2, "this$0");

                    // Mode 0 is private mode; apply updates the in-memory preferences at once and
                    // writes them to disk in the background.
                    SharedPreferences preferences = activity2.getSharedPreferences(
                        "DRIVER_BUBBLE_SHARED_PREFERENCES_NAME", 0);
                    Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");

                    preferences.edit().putBoolean("DRIVER_BUBBLE_ENABLED", value).apply();

                    int controllerInitFlag = BubbleController.initFlag;
                    if (value) {
                        Analytics.logEvent("Bubble_Enable");
                    } else {
                        Analytics.logEvent("Bubble_Disable");
                    }

                    // Only when turning the bubble on without overlay permission, on API 23 or
                    // later, does it open the system overlay settings for this package; NEW_TASK
                    // lets that screen start in its own task.
                    if (value && !OverlayPermissions.canDrawOverlays(activity2) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        Intent intent = new Intent(
                            "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + activity2.getPackageName()));

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity2.startActivity(intent);
                        Analytics.logEvent("Bubble_PermissionRequested");
                    }

                    // Sets the switch to what OverlayPermissions.isBubbleEnabled reports, so it
                    // shows the effective state rather than just the tap.
                    activity2.bubbleSwitch.getValue().setChecked(OverlayPermissions.isBubbleEnabled(activity2));
                }
                break;
            default:
                // A null target is allowed here and simply ignores the change.
                Consumer consumer = (Consumer)target; {
                    if (consumer != null) {
                        consumer.accept(value);
                    }
                }
        }
    }
}

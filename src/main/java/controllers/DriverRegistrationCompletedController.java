/*
 * Reads the registration message once from the stored profile; switching account signs out, then
 * restarts the task at the sign-in status screen.
 */
package controllers;

import android.content.Intent;

import com.lanviren.taxi.driver.view.SignInStatusActivity;

import creditinfo.CreditInfoController;
import registration.RegistrationCompletedView;

/** After registration: the company's message; OK leaves, switch account signs out (under the progress dialog) and starts over. */
public final class DriverRegistrationCompletedController extends CreditInfoController<RegistrationCompletedView> {
    @Override
    public void onCreate() {
        view.message().setValue(store().profile().optString("registrationMessage"));
        view.okButton().setOnClickAction(this::close);
        view.switchAccountButton().setOnClickAction(this::switchAccount);
    }

    private void switchAccount() {
        view.progress().setVisible(true);
        // The progress view is shown and hidden again around signOut within one call.
        store().signOut();
        view.progress().setVisible(false);
        // CLEAR_TASK with NEW_TASK removes the task's current activities, so back cannot return to
        // the signed-out screens.
        open(new Intent(activity, SignInStatusActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}

/*
 * Recomputes the launcher's state on every start and after a button press or a switch event. It
 * reads status and driver from the store and picks a single message and button set in a fixed
 * priority. That order is offline, required update, offered update, server error, signed in,
 * session expired, then signed out. Title, message, reconnect text and buttons go to the view
 * together. Buttons lead to the auth screen, an external URL or the company picker; SKIP and the
 * switch only change a flag and refresh.
 */
package controllers;

import com.lanviren.taxi.android.presentation.auth.AuthActivity;
import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.SelectCompanyActivity;

import creditinfo.CreditInfoController;

import events.BooleanEvent;

import signin.SignInStatusView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import signin.SignInButtonType;

import utils.ActivityLayoutUtils;

/** The launcher's controller: server connection, app update and the driver's sign-in, as the company's server reports them. */
public final class SignInStatusController extends CreditInfoController<SignInStatusView> implements SignInStatusView.Callback {
    /** BooleanEvent kind of the "show update available" switch. */
    public static final int SHOW_UPDATE_SWITCH = 16;
    /**
     * Mirrors the "show update available" switch. It starts true and changes only through a
     * SHOW_UPDATE_SWITCH event.
     */
    public boolean showUpdates = true;
    /**
     * Set by SKIP and never cleared in this class, so an offered update stays hidden for this
     * controller's lifetime.
     */
    public boolean updateSkipped;

    @Override
    public void onStart() {
        refresh();
    }

    public void refresh() {
        view.setProgressVisible(true);
        store().driver();
        JSONObject status = store().signInStatus();
        JSONObject driver = store().signInDriver();
        // A missing "update" becomes an empty object, so the defaults apply: not available, not
        // required, fromStore true.
        JSONObject update = status.optJSONObject("update") != null ? status.optJSONObject("update") : new JSONObject();
        // A required update never counts as offered, so it never shows the switch.
        boolean updateOffered = update.optBoolean("available") && !update.optBoolean("required");
        // fromStore defaults to true and gives UPDATE; false gives DOWNLOAD. Both buttons open the
        // update URL.
        SignInButtonType updateButton = update.optBoolean("fromStore", true) ? SignInButtonType.UPDATE : SignInButtonType.DOWNLOAD;
        view.setEnvironmentImage("DEMO".equals(status.optString("environment"))
                ? SignInStatusView.ServerEnvironment.DEMO : SignInStatusView.ServerEnvironment.PRODUCTION);
        view.setUpdateSwitchVisible(updateOffered);
        String title = null;
        String message;
        String reconnect = null;
        List<SignInButtonType> buttons;
        // "online" defaults to true, so a missing key does not mean offline. Only this branch sets
        // the reconnect text.
        if (!status.optBoolean("online", true)) {
            title = getString(R.string.SignInStatus_Offline_Title);
            message = getString(R.string.SignInStatus_Offline_Message);
            reconnect = getString(R.string.SignInStatus_Reconnect);
            buttons = Arrays.asList(SignInButtonType.TRY_NOW);
        } else if (update.optBoolean("required")) {
            title = getString(R.string.SignInStatus_UpdateRequired_Title);
            message = getString(R.string.SignInStatus_UpdateRequired_Message, update.optString("version"));
            buttons = Arrays.asList(updateButton);
        } else if (updateOffered && showUpdates && !updateSkipped) {
            title = getString(R.string.SignInStatus_UpdateAvailable_Title);
            message = getString(R.string.SignInStatus_UpdateAvailable_Message, update.optString("version"));
            buttons = Arrays.asList(SignInButtonType.SKIP, updateButton);
        } else if (!status.optString("serverError").isEmpty()) {
            title = getString(R.string.SignInStatus_Failed_Title);
            message = status.optString("serverError");
            buttons = Arrays.asList(SignInButtonType.TRY_AGAIN);
        } else if (driver.optBoolean("signedIn")) {
            message = getString(R.string.SignInStatus_SignedIn_Message, driver.optString("name"), driver.optString("phone"));
            buttons = Arrays.asList(SignInButtonType.CHANGE_ACCOUNT, SignInButtonType.OK);
        } else if (driver.optBoolean("sessionExpired")) {
            title = getString(R.string.SignInStatus_SessionExpired_Title);
            message = getString(R.string.SignInStatus_SessionExpired_Message, driver.optString("name"));
            buttons = Arrays.asList(SignInButtonType.CHANGE_ACCOUNT, SignInButtonType.LOGIN_AGAIN);
        } else {
            message = getString(R.string.SignInStatus_SignedOut_Message);
            buttons = Arrays.asList(SignInButtonType.REGISTER, SignInButtonType.LOGIN);
        }
        view.setError(title, message);
        view.setReconnectMessage(reconnect);
        view.setButtons(buttons);
        view.setProgressVisible(false);
    }

    @Override
    public void onButtonClicked(SignInButtonType type) {
        // The status is read again at click time, so the URLs used are current.
        JSONObject status = store().signInStatus();
        switch (type) {
            case CHANGE_ACCOUNT:
                store().signOut();
                open(AuthActivity.class);
                break;
            case LOGIN:
            case LOGIN_AGAIN:
                open(AuthActivity.class);
                break;
            case UPDATE:
            case DOWNLOAD:
                JSONObject update = status.optJSONObject("update");
                // Without an update object, an empty URL is passed.
                ActivityLayoutUtils.openUrl(activity, update == null ? "" : update.optString("url"));
                break;
            case REGISTER:
                ActivityLayoutUtils.openUrl(activity, status.optString("registerUrl"));
                break;
            case SKIP:
                updateSkipped = true;
                refresh();
                break;
            // OK is the only path from the launcher to the company picker, and the launcher closes
            // behind it.
            case OK:
                open(SelectCompanyActivity.class);
                close();
                break;
            // TRY_NOW, TRY_AGAIN and any other type without its own case just refresh.
            default:
                refresh();
        }
    }

    @Override
    public void onEvent(Object event) {
        // Only a BooleanEvent of kind 16 changes the switch state; every other event goes to the
        // base class.
        if (event instanceof BooleanEvent && ((BooleanEvent) event).kind == SHOW_UPDATE_SWITCH) {
            showUpdates = ((BooleanEvent) event).value;
            refresh();
            return;
        }
        super.onEvent(event);
    }
}

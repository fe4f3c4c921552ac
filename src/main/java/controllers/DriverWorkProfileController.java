/*
 * Loads the name and licence from the store profile into the inputs and keeps the two fields in
 * step through change listeners. The avatar photo is reloaded on every start. On the submit event
 * it checks the licence, writes both trimmed values to the profile and closes. Every other event
 * goes to the base class.
 */
package controllers;

import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.driver.vdleurope.R;

import creditinfo.CreditInfoController;
import images.Image;
import org.json.JSONObject;
import ui.ScreenEvent;
import workprofile.WorkProfileView;

/** The work profile form: name and driver's licence saved on Save (the licence is required), the photo shown. */
public final class DriverWorkProfileController extends CreditInfoController<WorkProfileView> {
    /**
     * Current input text: the change listeners write it and submit reads it.
     */
    public String name;
    public String license;

    @Override
    public void onCreate() {
        JSONObject driver = store().profile();
        name = driver.optString("name");
        license = driver.optString("license");
        view.getNameInput().setValue(name);
        view.getNameInput().setOnChangeListener(value -> name = value);
        view.getLicenseInput().setValue(license);
        view.getLicenseInput().setOnChangeListener(value -> license = value);
        view.getAvatar().setOnClickAction(() -> open(UserInfoActivity.class));
    }

    @Override
    public void onStart() {
        // The photo is read again on each start, not only at creation, so the avatar reflects the
        // profile's current "photo".
        view.getAvatar().setValue(Image.fromBase64(store().profile().optString("photo")));
    }

    @Override
    public void onEvent(Object event) {
        if (event != ScreenEvent.SUBMIT) {
            super.onEvent(event);
        } else if (license == null || license.trim().isEmpty()) {
            view.getLicenseError().setValue(getString(R.string.WorkProfile_LicenseMissing));
        } else {
            view.getLicenseError().setValue(null);
            // Only the stored values are trimmed; the fields keep the text as typed.
            store().updateProfile("name", name.trim());
            store().updateProfile("license", license.trim());
            close();
        }
    }
}

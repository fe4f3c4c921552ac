/*
 * Fills the profile screen from the store's profile JSON and writes each edit straight back to the
 * store as it happens, with no separate save step. Several view getters are reused for other
 * fields, as the block comments note, so a getter's name does not tell what it shows. Picking a
 * photo goes out as a result request and comes back through onResult, which stores the image as
 * Base64 and shows it. Logging out calls the store's sign-out and starts the sign-in status screen
 * in a new task.
 */
package controllers;

import android.content.Intent;
import android.graphics.Bitmap;

import com.lanviren.taxi.android.presentation.profiledeletion.ProfileDeletionActivity;
import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.view.SignInStatusActivity;

import contracts.ViewContract;
import controls.ChatInputView;
import creditinfo.CreditInfoController;
import events.ActivityResult;
import images.Image;
import org.json.JSONObject;
import results.Result;
import utils.ActivityLayoutUtils;

/** The driver's profile: photo, own phone, emergency contact, name, e-mail and the company's field; delete profile, log out. */
public final class UserInfoController extends CreditInfoController<ViewContract> {
    /**
     * Request code that onResult checks, so that only the photo pick's result is taken.
     */
    public static final int REQUEST_PHOTO = 41;
    /**
     * Pixel size sent with the pick request; the returned image is scaled to it.
     */
    public static final int PHOTO_SIZE = 256;
    /**
     * Kept in a field so the call button dials the latest typed number; the field's change
     * listener keeps it current.
     */
    public String emergencyPhone;

    @Override
    public void onCreate() {
        JSONObject driver = store().profile();
        view.getTitleView().setValue(getString(R.string.UserInfo_Title));
        view.getAvatarPicker().setValue(Image.fromBase64(driver.optString("photo")));
        view.getAvatarPicker().setOnClickAction(this::pickPhoto);
        view.getAddPhotoButton().setOnClickAction(this::pickPhoto);
        view.setResultListener(this::onResult);
        // The phone block (getNameField, getAvatarView, getLogoutButton) shows the sign-in number only.
        view.getNameField().setLabel(getString(R.string.UserInfo_Phone));
        view.getNameField().setValue(driver.optString("phone"));
        view.getAvatarView().setVisible(false);
        view.getLogoutButton().setVisible(false);
        // The emergency block (getEmailField, getEmailButton, getEmergencyAvatarView) shows only when the company uses it.
        view.getEmergencyHolder().setVisible(driver.has("emergencyPhone"));
        emergencyPhone = driver.optString("emergencyPhone");
        view.getEmergencyAvatarView().setValue(null);
        view.getEmailField().setLabel(getString(R.string.UserInfo_EmergencyPhone));
        view.getEmailField().setValue(emergencyPhone);
        view.getEmailField().setOnValueChanged(value -> {
            emergencyPhone = (String) value;
            store().updateProfile("emergencyPhone", value);
        });
        view.getEmailButton().setValue(getString(R.string.UserInfo_Call));
        view.getEmailButton().setOnClickAction(() -> ActivityLayoutUtils.dial(activity, emergencyPhone));
        bind(view.name(), R.string.UserInfo_Name, driver.optString("name"), "name");
        bind(view.getEmailView(), R.string.UserInfo_Email, driver.optString("email"), "email");
        JSONObject custom = driver.optJSONObject("customField");
        ChatInputView customField = view.getCustomFieldView();
        // A missing customField object leaves both label and value empty.
        customField.setLabel(custom == null ? "" : custom.optString("label"));
        customField.setValue(custom == null ? "" : custom.optString("value"));
        customField.setOnValueChanged(value -> store().updateCustomField((String) value));
        view.getHelperView().setValue(driver.optString("profileHelp"));
        view.getDeleteProfileButton().setOnClickAction(() -> open(ProfileDeletionActivity.class));
        view.getLogoutButtonView().setOnClickAction(this::logout);
    }

    /**
     * Shared by the name and e-mail fields: it sets the label and the value and saves each change
     * under the given profile key.
     */
    private void bind(ChatInputView field, int label, String value, String key) {
        field.setLabel(getString(label));
        field.setValue(value);
        field.setOnValueChanged(changed -> store().updateProfile(key, changed));
    }

    private void pickPhoto() {
        view.startResultRequest(ActivityResult.Request.pickImage(REQUEST_PHOTO, PHOTO_SIZE));
    }

    private void onResult(Result<?> result) {
        // Ignores results with other request codes and any result whose value is not a Bitmap.
        if (result.requestCode == REQUEST_PHOTO && result.value instanceof Bitmap) {
            Bitmap photo = (Bitmap) result.value;
            store().updateProfile("photo", Image.toBase64(photo));
            view.getAvatarPicker().setValue(photo);
        }
    }

    private void logout() {
        store().signOut();
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return to the
        // profile after sign-out.
        open(new Intent(activity, SignInStatusActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}

/*
 * Declares the widgets of the profile screen as abstract controls (inputs, buttons, images, a
 * progress holder and a helper view) so that a controller can drive them without Android views. It
 * also lets the controller start a request for an activity result, receive a Result through a
 * listener and switch the screen's loading state.
 */
package contracts;

import java.util.function.Consumer;

import controls.ButtonInterface;
import controls.ChatInputView;
import controls.ImageInterface;
import controls.MessageTextView;
import controls.ProgressInterface;
import events.ActivityResult;
import helpers.HelperInterface;
import results.Result;
import viewparts.AvatarPicker;

/** The user's profile screen (UserInfoActivity): photo, phone and emergency-contact blocks, inputs, delete and logout. */
public interface ViewContract {
    ChatInputView getEmailField();

    AvatarPicker getAvatarPicker();

    ImageInterface getAvatarView();

    MessageTextView getTitleView();

    void setResultListener(Consumer<Result<?>> listener);

    ChatInputView getCustomFieldView();

    ButtonInterface getDeleteProfileButton();

    HelperInterface getHelperView();

    ChatInputView name();

    ChatInputView getEmailView();

    ChatInputView getNameField();

    ButtonInterface getAddPhotoButton();

    ProgressInterface getEmergencyHolder();

    ButtonInterface getLogoutButton();

    ImageInterface getEmergencyAvatarView();

    ButtonInterface getEmailButton();

    /**
     * setResultListener is the only way this interface offers to get a Result back.
     */
    void startResultRequest(ActivityResult.Request request);

    ButtonInterface getLogoutButtonView();

    void setLoading(boolean loading);
}

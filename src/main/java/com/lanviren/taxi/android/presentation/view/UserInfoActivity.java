/*
 * Serves the profile screen's ViewContract by handing out wrapper objects for its views and by
 * relaying activity results. Each wrapper sits in its own Lazy, so a getter builds it on first use
 * and returns that same instance afterwards. Several getters instead reach into one of the two
 * ContactLayout wrappers for its avatar, field or button. startResultRequest hands requests to a
 * ResultHandler. onActivityResult parses the returned intent with that handler's stored data and
 * passes any parsed result to the listener set through setResultListener.
 */
package com.lanviren.taxi.android.presentation.view;

import android.content.Intent;
import android.os.Bundle;

import com.lanviren.taxi.driver.vdleurope.R;

import base.BaseActivity;

import creditinfo.CreditInfoController;
import creditinfo.CreditInfoState;

import kotlin.Lazy;
import kotlin.LazyKt;

import userinfo.ContactLayout;
import userinfo.HelperView;

import java.util.function.Consumer;

import contracts.ViewContract;

import events.ActivityResult;
import mvp.Screen;

import widgets.AvatarView;
import formfields.BaseButtonView;
import formfields.BaseProgressView;
import formfields.BaseTextView;
import formfields.ChatInputWidget;

import utils.ActivityLayoutUtils;

import helpers.HelperInterface;

import viewparts.AvatarPicker;
import controls.ButtonInterface;
import controls.ChatInputView;
import controls.ImageInterface;
import controls.MessageTextView;
import controls.ProgressInterface;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import resulthandlers.ResultHandler;

import resultparsing.ActivityResultParser;

import results.Result;

/**
 * Screen for the user's profile. The constructor only stores a provider per view wrapper in a
 * Lazy, and each wrapper is built from a view id in the layout set in onCreate.
 */
public final class UserInfoActivity extends BaseActivity<CreditInfoController, CreditInfoState, Screen.Callback<?>> implements ViewContract {
    public final Lazy titleLazy;
    public final Lazy avatarLazy;
    public final Lazy addPhotoLazy;
    /**
     * Wrapper for R.id.edit_phone_layout, read through getPhoneLayout. getAvatarView, getNameField
     * and getLogoutButton return its avatar, field and button.
     */
    public final Lazy editPhoneLayoutLazy;
    /**
     * Progress wrapper for R.id.user_info_emergency_holder, exposed as a ProgressInterface by
     * getEmergencyHolder.
     */
    public final Lazy emergencyHolderLazy;
    public final Lazy nameLazy;
    /**
     * Wrapper for R.id.user_info_emergency_layout, read through getEmergencyLayout. getEmailField,
     * getEmergencyAvatarView and getEmailButton return its field, avatar and button.
     */
    public final Lazy emergencyHolderAltLazy;
    public final Lazy emailLazy;
    public final Lazy customFieldLazy;
    public final Lazy deleteProfileLazy;
    public final Lazy logoutLazy;
    /**
     * This is the one wrapper not tied to a view id; it is built from the activity alone.
     */
    public final Lazy helperViewLazy;
    /**
     * Holds the result listener and the request data that onActivityResult passes to the parser,
     * with one handler per activity instance.
     */
    public final ResultHandler activityResultHandler;

    public UserInfoActivity() {
        // Each provider is a zero-argument Kotlin lambda whose invoke builds one wrapper.
        // LazyKt.lazy runs it only on the first getValue, in its default synchronized mode. So no
        // wrapper is made while the constructor runs, which is before onCreate has set the layout.
        final class TitleProvider extends Lambda implements Function0 {
            public TitleProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseTextView<>(UserInfoActivity.this, R.id.user_info_title);
            }
        }

        TitleProvider titleProvider = new TitleProvider();
        this.titleLazy = LazyKt.lazy(titleProvider);
        final class AvatarProvider extends Lambda implements Function0 {
            public AvatarProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new AvatarView(UserInfoActivity.this, R.id.user_info_avatar);
            }
        }

        AvatarProvider avatarProvider = new AvatarProvider();
        this.avatarLazy = LazyKt.lazy(avatarProvider);
        final class AddPhotoProvider extends Lambda implements Function0 {
            public AddPhotoProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The add-photo, delete-profile and logout buttons all use BaseButtonView, each
                // bound to its own view id.
                return new BaseButtonView<>(UserInfoActivity.this, R.id.user_info_add_photo);
            }
        }

        AddPhotoProvider addPhotoProvider = new AddPhotoProvider();
        this.addPhotoLazy = LazyKt.lazy(addPhotoProvider);
        final class EditPhoneProvider extends Lambda implements Function0 {
            public EditPhoneProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Uses the same ContactLayout type as the emergency provider below, and only the
                // view id differs. The getters pick separate parts from each instance.
                return new ContactLayout(UserInfoActivity.this, R.id.edit_phone_layout);
            }
        }

        EditPhoneProvider editPhoneProvider = new EditPhoneProvider();
        this.editPhoneLayoutLazy = LazyKt.lazy(editPhoneProvider);
        final class EmergencyHolderProvider extends Lambda implements Function0 {
            public EmergencyHolderProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseProgressView<>(UserInfoActivity.this, R.id.user_info_emergency_holder);
            }
        }

        EmergencyHolderProvider emergencyHolderProvider = new EmergencyHolderProvider();
        this.emergencyHolderLazy = LazyKt.lazy(emergencyHolderProvider);
        final class NameProvider extends Lambda implements Function0 {
            public NameProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The name, email and custom fields all use ChatInputWidget, each over its own
                // view id.
                return new ChatInputWidget(UserInfoActivity.this, R.id.user_info_name);
            }
        }

        NameProvider nameProvider = new NameProvider();
        this.nameLazy = LazyKt.lazy(nameProvider);
        final class EmergencyHolderAltProvider extends Lambda implements Function0 {
            public EmergencyHolderAltProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new ContactLayout(UserInfoActivity.this, R.id.user_info_emergency_layout);
            }
        }

        EmergencyHolderAltProvider emergencyHolderAltProvider = new EmergencyHolderAltProvider();
        this.emergencyHolderAltLazy = LazyKt.lazy(emergencyHolderAltProvider);
        final class EmailProvider extends Lambda implements Function0 {
            public EmailProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new ChatInputWidget(UserInfoActivity.this, R.id.user_info_email);
            }
        }

        EmailProvider emailProvider = new EmailProvider();
        this.emailLazy = LazyKt.lazy(emailProvider);
        final class CustomFieldProvider extends Lambda implements Function0 {
            public CustomFieldProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new ChatInputWidget(UserInfoActivity.this, R.id.user_info_custom_field);
            }
        }

        CustomFieldProvider customFieldProvider = new CustomFieldProvider();
        this.customFieldLazy = LazyKt.lazy(customFieldProvider);
        final class DeleteProfileProvider extends Lambda implements Function0 {
            public DeleteProfileProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseButtonView<>(UserInfoActivity.this, R.id.user_info_delete_profile);
            }
        }

        DeleteProfileProvider deleteProfileProvider = new DeleteProfileProvider();
        this.deleteProfileLazy = LazyKt.lazy(deleteProfileProvider);
        final class LogoutProvider extends Lambda implements Function0 {
            public LogoutProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseButtonView<>(UserInfoActivity.this, R.id.user_info_logout);
            }
        }

        LogoutProvider logoutProvider = new LogoutProvider();
        this.logoutLazy = LazyKt.lazy(logoutProvider);
        final class HelperViewProvider extends Lambda implements Function0 {
            public HelperViewProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new HelperView(UserInfoActivity.this);
            }
        }

        HelperViewProvider helperViewProvider = new HelperViewProvider();
        this.helperViewLazy = LazyKt.lazy(helperViewProvider);
        // Created with this activity, which onActivityResult later reads back as handler.activity
        // for the parser.
        this.activityResultHandler = new ResultHandler(this);
    }

    @Override
    public final ChatInputView getEmailField() {
        // Returns the input field of the emergency ContactLayout, not the ChatInputWidget behind
        // getEmailView. The first call builds that layout wrapper.
        return this.getEmergencyLayout().field;
    }

    @Override
    public final AvatarPicker getAvatarPicker() {
        // Lazy is used raw, so each getter casts getValue to the wrapper type its provider builds.
        // A provider that returned another type would fail here with ClassCastException.
        return (AvatarView) this.avatarLazy.getValue();
    }

    @Override
    public final ImageInterface getAvatarView() {
        // Returns the avatar of the edit-phone ContactLayout. getEmergencyAvatarView reads the
        // same part from the emergency layout.
        return this.getPhoneLayout().avatar;
    }

    @Override
    public final MessageTextView getTitleView() {
        return (BaseTextView) this.titleLazy.getValue();
    }

    @Override
    public final void setResultListener(Consumer<Result<?>> listener) {
        // Replaces any earlier listener. When no listener is set, onActivityResult drops parsed
        // results.
        this.activityResultHandler.resultListener = listener;
    }

    @Override
    public final ChatInputView getCustomFieldView() {
        return (ChatInputWidget) this.customFieldLazy.getValue();
    }

    @Override
    public final ButtonInterface getDeleteProfileButton() {
        return (BaseButtonView) this.deleteProfileLazy.getValue();
    }

    @Override
    public final HelperInterface getHelperView() {
        return (HelperView) this.helperViewLazy.getValue();
    }

    @Override
    public final ChatInputView name() {
        return (ChatInputWidget) this.nameLazy.getValue();
    }

    @Override
    public final ChatInputView getEmailView() {
        return (ChatInputWidget) this.emailLazy.getValue();
    }

    /**
     * Both ContactLayout getters share their Lazy with the part getters. So the avatar, field and
     * button of one layout always come from a single wrapper instance.
     */
    public final ContactLayout getPhoneLayout() {
        return (ContactLayout) this.editPhoneLayoutLazy.getValue();
    }

    public final ContactLayout getEmergencyLayout() {
        return (ContactLayout) this.emergencyHolderAltLazy.getValue();
    }

    @Override
    public final ChatInputView getNameField() {
        // Returns the input field of the edit-phone ContactLayout, which is separate from the
        // ChatInputWidget that name() returns.
        return this.getPhoneLayout().field;
    }

    @Override
    public final ButtonInterface getAddPhotoButton() {
        return (BaseButtonView) this.addPhotoLazy.getValue();
    }

    @Override
    public final ProgressInterface getEmergencyHolder() {
        return (BaseProgressView) this.emergencyHolderLazy.getValue();
    }

    @Override
    public final ButtonInterface getLogoutButton() {
        // Returns the button of the edit-phone ContactLayout. The separate logout BaseButtonView
        // is returned by getLogoutButtonView.
        return this.getPhoneLayout().button;
    }

    @Override
    public final ImageInterface getEmergencyAvatarView() {
        return this.getEmergencyLayout().avatar;
    }

    @Override
    public final ButtonInterface getEmailButton() {
        return this.getEmergencyLayout().button;
    }

    @Override
    public final void startResultRequest(ActivityResult.Request request) {
        // Delegates to the handler. The fields that onActivityResult reads (activity, requestCode,
        // imageSize) live in that same object.
        this.activityResultHandler.startResultRequest(request);
    }

    @Override
    public final ButtonInterface getLogoutButtonView() {
        return (BaseButtonView) this.logoutLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLayoutUtils.setContentLayout(this, R.layout.user_info);
    }

    @Override
    public final void setLoading(boolean loading) {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first. The handler then parses it whatever the request
        // code, and matching requestCode against handler.requestCode is left to the parser.
        super.onActivityResult(requestCode, resultCode, data);
        ResultHandler handler = this.activityResultHandler;
        // imageSize is passed twice, filling both of the last two parser arguments.
        Result<?> result = ActivityResultParser.parse(requestCode, resultCode, data, handler.activity, handler.requestCode, handler.imageSize, handler.imageSize);
        // If the parser returns null or no listener is set, the call ends without delivering
        // anything.
        if (result != null) {
            Consumer<Result<?>> listener = handler.resultListener;
            if (listener != null) {
                listener.accept(result);
            }
        }
    }
}

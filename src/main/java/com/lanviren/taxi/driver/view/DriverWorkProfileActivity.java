/*
 * Binds the work-profile form to its views. onCreate sets the layout and title and stores the
 * license field, its input layout and the avatar view, and the getters wrap those views in the
 * interfaces WorkProfileView expects. The wrappers read the stored fields when they are used, so
 * they work only after onCreate has run. Every getter call returns a new wrapper object; none is
 * cached.
 */
package com.lanviren.taxi.driver.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import base.RunnableClickListener;

import com.google.android.material.textfield.TextInputLayout;
import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.widget.UserAvatarView;

import controls.InputInterface;
import controls.ImageInterface;
import controls.MessageTextView;

import formfields.BaseEditTextView;

import mvp.Screen;

import images.Image;
import images.ImageSource;

import ui.FormActivity;

import utils.ActivityLayoutUtils;

import workprofile.WorkProfileView;

public class DriverWorkProfileActivity extends FormActivity<Screen.Callback<WorkProfileView>> implements WorkProfileView {
    /**
     * Assigned in onCreate and null before it; the wrappers returned below use these references.
     */
    public EditText licenseEdit;
    public TextInputLayout licenseInputLayout;
    public UserAvatarView avatarView;

    @Override
    public final MessageTextView getLicenseError() {
        // Only setValue changes anything: the value is cast to String and shown as the error of
        // the license input layout, and a null value clears that error, as
        // TextInputLayout.setError(null) does.
        return new MessageTextView() {
            @Override
            public final void setContentDescription(String str) {
            }

            @Override
            public final void setEnabled(boolean z) {
            }

            @Override
            public final void setValue(Object value) {
                String error = (String) value;
                DriverWorkProfileActivity.this.licenseInputLayout.setError(error);
            }

            @Override
            public final void setVisible(boolean z) {
            }
        };
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityLayoutUtils.setContentLayout(this, R.layout.driver_work_profile);
        getToolbar().setTitle(getString(R.string.WorkProfile_Title));
        this.licenseInputLayout = (TextInputLayout) findViewById(R.id.user_info_license_input_layout_license);
        this.licenseEdit = (EditText) findViewById(R.id.user_info_license_edit_driver_license);
        this.avatarView = (UserAvatarView) findViewById(R.id.edit_user_avatar);
    }

    @Override
    public final ImageInterface getAvatar() {
        return new ImageInterface() {
            @Override
            public final void setEnabled(boolean z) {
                DriverWorkProfileActivity.this.avatarView.setEnabled(z);
            }

            @Override
            public final void setVisible(boolean z) {
                // INVISIBLE keeps the avatar's space in the layout, unlike the license field
                // below, which is removed with GONE.
                DriverWorkProfileActivity.this.avatarView.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public final void setImageSource(ImageSource<?> source) {
            }

            @Override
            public final void setOnClickAction(Runnable runnable) {
                // Each call replaces the avatar's previous click listener, since a view holds only
                // one.
                DriverWorkProfileActivity.this.avatarView.setOnClickListener(new RunnableClickListener(runnable, 1));
            }

            @Override
            public final void setValue(Object value) {
                Image image = (Image) value;
                DriverWorkProfileActivity.this.avatarView.setImage(image);
            }

            @Override
            public final void setContentDescription(String str) {
            }
        };
    }

    @Override
    public final InputInterface getNameInput() {
        // Looks up the name field on every call, so the layout from onCreate must already be set;
        // the license field uses the reference stored there instead.
        return new BaseEditTextView((EditText) findViewById(R.id.driver_name_edit));
    }

    @Override
    public final InputInterface getLicenseInput() {
        return new BaseEditTextView(this.licenseEdit) {
            @Override
            public final void setVisible(boolean z) {
                // Starts as 8 (View.GONE) and becomes 0 (View.VISIBLE) when z is true; the whole
                // input layout, hint and error included, is toggled rather than the edit text
                // alone.
                int i = 8;
                TextInputLayout textInputLayout = DriverWorkProfileActivity.this.licenseInputLayout;
                if (z) {
                    i = 0;
                }
                textInputLayout.setVisibility(i);
            }
        };
    }
}

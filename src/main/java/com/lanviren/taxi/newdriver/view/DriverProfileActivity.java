/*
 * Builds the profile screen, whose five buttons, for info, car, work, documents and deletion, are
 * exposed to the presenter through ProfileView. onCreate sets the layout and toolbar title, looks
 * up each button's caption TextView, and pairs it with a button wrapper that locates its own
 * button by a fixed id. Getters return null until onCreate has run.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.widget.TextView;

import com.lanviren.taxi.driver.vdleurope.R;

import base.BaseActivity;

import creditinfo.CreditInfoController;

import controls.ButtonInterface;

import creditinfo.CreditInfoState;

import mvp.Screen;

import profile.ProfileView;

import utils.ActivityLayoutUtils;

/**
 * The controller and state types are left as type parameters bounded by CreditInfoController and
 * CreditInfoState, so subclasses can narrow them.
 */
public class DriverProfileActivity<TActor extends CreditInfoController, TChildManager extends CreditInfoState>
        extends BaseActivity<TActor, TChildManager, Screen.Callback<?>>
        implements ProfileView {

    public ProfileInfoButton infoButton;

    public ProfileCarButton carButton;

    public ProfileDocumentsButton documentsButton;

    public WorkProfileButton workButton;

    public DeleteProfileButton deleteButton;


    @Override
    public final ButtonInterface getInfoButton() {
        return infoButton;
    }

    @Override
    public final ButtonInterface getCarButton() {
        return carButton;
    }

    @Override
    public final ButtonInterface getWorkButton() {
        return workButton;
    }

    @Override
    public final ButtonInterface getDocumentsButton() {
        return documentsButton;
    }

    @Override
    public final ButtonInterface getDeleteButton() {
        return deleteButton;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLayoutUtils.setContentLayout(this, R.layout.user_profile);

        getToolbar().setTitle(getString(R.string.SideMenu_Profile));

        // Captions are separate TextViews from the buttons themselves, so each is found here and
        // passed in; setValue on a button then changes only its caption.
        TextView infoButtonText = findViewById(R.id.profile_info_button_text);
        TextView carButtonText = findViewById(R.id.profile_car_button_text);
        TextView workButtonText = findViewById(R.id.work_profile_button_text);
        TextView documentsButtonText = findViewById(R.id.profile_documents_button_text);
        TextView deleteButtonText = findViewById(R.id.delete_profile_button_text);

        // Each wrapper uses both this activity, to find its button id, and the caption found
        // above.
        infoButton = new ProfileInfoButton(this, infoButtonText);
        carButton = new ProfileCarButton(this, carButtonText);
        workButton = new WorkProfileButton(this, workButtonText);
        documentsButton = new ProfileDocumentsButton(this, documentsButtonText);
        deleteButton = new DeleteProfileButton(this, deleteButtonText);
    }

}

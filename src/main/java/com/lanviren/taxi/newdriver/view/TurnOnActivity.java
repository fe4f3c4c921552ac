/*
 * Full-page prompt asking the driver to turn something on. It has a title, an icon, a message and
 * positive and negative buttons, all built in onCreate after the page layout is set. The callback
 * side reaches them through the TurnOnView getters, which return null until onCreate has run.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;

import com.lanviren.taxi.driver.vdleurope.R;

import base.SimpleActivity;

import core.Actor;
import core.BaseView;
import core.ChildManager;

import formfields.BaseButtonView;
import formfields.BaseTextView;
import formfields.ImageField;

import pages.TurnOnView;

import viewsetup.ContentViews;

import controls.ButtonInterface;
import controls.MessageTextView;

public class TurnOnActivity extends SimpleActivity<Actor, ChildManager, BaseView.Callback> implements TurnOnView {
    public BaseButtonView negativeButton;
    public BaseButtonView positiveButton;
    public BaseTextView titleView;
    public TurnOnIconPresenter iconPresenter;
    public BaseTextView messageView;

    @Override
    public final MessageTextView getMessageView() {
        return this.messageView;
    }

    @Override
    public final ButtonInterface getNegativeButton() {
        return this.negativeButton;
    }

    @Override
    public final ImageField getIconPresenter() {
        return this.iconPresenter;
    }

    @Override
    public final ButtonInterface getPositiveButton() {
        return this.positiveButton;
    }

    @Override
    public final MessageTextView getTitleView() {
        return this.titleView;
    }

    /**
     * Back is swallowed, so the page can only be left through the positive or negative button.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The page content must be set first, because the widgets created below are bound by id on
        // this activity.
        ContentViews.setPageContent(this, R.layout.turn_on_page);
        this.titleView = new BaseTextView<>(this, R.id.turn_on_page_title);
        this.iconPresenter = new TurnOnIconPresenter(this);
        this.messageView = new BaseTextView<>(this, R.id.turn_on_page_message);
        this.positiveButton = new BaseButtonView<>(this, R.id.turn_on_page_positive_button);
        this.negativeButton = new BaseButtonView<>(this, R.id.turn_on_page_negative_button);
    }
}

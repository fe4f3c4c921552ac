/*
 * Shows the payment status screen, implementing PaymentStatusView by exposing wrappers for a
 * status image, status text, passenger name, avatar, rating value and rate button. All wrappers
 * are created in onCreate right after the layout is set, so each getter returns null if called
 * before onCreate.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.widget.ImageView;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.widget.UserAvatarView;

import activities.BaseActivity;

import actors.CreditInfoController;
import actors.CreditInfoState;

import controls.ButtonInterface;
import controls.ImageInterface;
import controls.MessageTextView;
import controls.ValueInterface;

import formfields.BaseTextView;
import formfields.RatingField;

import framework.Presenter;

import paymentstatus.PaymentStatusView;

import utils.ActivityLayoutUtils;

import viewhelpers.AvatarImage;

public class DriverPaymentStatusActivity
        extends BaseActivity<CreditInfoController, CreditInfoState, Presenter.Callback<?>>
        implements PaymentStatusView {

    //views

    public BaseTextView nameText;

    /**
     * The avatar view is found as a UserAvatarView and wrapped in AvatarImage, which the presenter
     * reaches as an ImageInterface.
     */
    public AvatarImage avatarView;

    /**
     * Turns a PaymentStatusView.Status into a success or error image.
     */
    public StatusImageTarget statusImage;

    public RateButton rateButton;

    public BaseTextView statusText;

    public RatingField ratingProgress;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLayoutUtils.setContentLayout(this, R.layout.driver_payment_status);

        statusText = new BaseTextView<>(this, R.id.driver_payment_status_status);

        // The cast requires the layout's status image view to be an ImageView.
        statusImage = new StatusImageTarget((ImageView) findViewById(R.id.driver_payment_status_image));

        nameText = new BaseTextView<>(this, R.id.driver_payment_status_name);

        avatarView = new AvatarImage((UserAvatarView) findViewById(R.id.driver_payment_status_passenger_photo));

        // Only the activity is passed, so the rating view to bind is not chosen here.
        ratingProgress = new RatingField<Float>(this);

        rateButton = new RateButton(this);
    }

    @Override
    public final ValueInterface<PaymentStatusView.Status> getStatusImage() {
        return statusImage;
    }

    @Override
    public final MessageTextView getStatusText() {
        return statusText;
    }

    @Override
    public final ValueInterface<Float> getRatingProgress() {
        return ratingProgress;
    }

    @Override
    public final MessageTextView getNameText() {
        return nameText;
    }

    @Override
    public final ImageInterface getAvatarView() {
        return avatarView;
    }

    @Override
    public final ButtonInterface getRateButton() {
        return rateButton;
    }
}

/*
 * Top-up credit screen that supplies its own presenter and binds views from the top_up_credit
 * layout. These are the progress indicator, amount input, payment method text, success and error
 * messages and the add credit button. createPresenter hands the activity to CreditPresenter in two
 * argument positions together with the host. The getters expose each bound view through
 * TopUpCreditViewContract.
 */
package com.lanviren.taxi.newdriver.view.account;

import android.os.Bundle;
import android.view.WindowManager;

import com.lanviren.taxi.driver.vdleurope.R;

import base.BaseActivity;

import controllers.CreditInfoController;
import controllers.CreditInfoState;

import credit.TopUpCreditViewContract;

import formfields.BaseEditTextView;
import formfields.BaseButtonView;
import formfields.BaseProgressView;
import formfields.BaseTextView;

import layout.ActivityLayoutUtils;

import presentation.CreditPresenterFactory;

import screen.Screen;

import topup.CreditPresenter;

import controls.MessageTextView;
import controls.ProgressInterface;
import controls.ButtonInterface;

public class DriverTopUpCreditActivity extends BaseActivity<
        CreditInfoController,
        CreditInfoState,
        Screen.Host<?>
        > implements TopUpCreditViewContract {

    /**
     * These fields are assigned in onCreate, so the getters return null before it runs.
     */
    private BaseProgressView progressView;
    private BaseEditTextView amountEditView;
    private BaseTextView paymentMethodTextView;
    private BaseTextView errorView;
    private BaseTextView successView;
    private BaseButtonView addCreditButton;

    @Override
    public CreditPresenterFactory createPresenter() {
        // The activity itself is given as both of the first two arguments, along with the screen
        // host from getHost.
        return new CreditPresenter(this, this, getHost());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks Android to show the soft keyboard whenever this window gains focus, so the amount
        // can be typed at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // The views below are built from ids of this layout, so it is set first.
        ActivityLayoutUtils.setContentLayout(this, R.layout.top_up_credit);

        getTitleBar().setTitle(getString(R.string.TopUpCredit_Title));

        progressView = new BaseProgressView<>(this, R.id.top_up_credit_progress);
        amountEditView = new BaseEditTextView(this, R.id.top_up_credit_edit_amount);
        successView = new BaseTextView<>(this, R.id.top_up_credit_success);
        errorView = new BaseTextView<>(this, R.id.top_up_credit_error);
        paymentMethodTextView = new BaseTextView<>(this, R.id.top_up_credit_payment_method_text);
        addCreditButton = new BaseButtonView<>(this, R.id.top_up_credit_add_credit_button);

    }

    @Override
    public MessageTextView getSuccessView() {
        return successView;
    }

    @Override
    public MessageTextView getErrorView() {
        return errorView;
    }

    @Override
    public MessageTextView getPaymentMethodTextView() {
        return paymentMethodTextView;
    }

    @Override
    public ProgressInterface getProgressView() {
        return progressView;
    }

    @Override
    public BaseEditTextView getAmountEditView() {
        return amountEditView;
    }

    @Override
    public ButtonInterface getAddCreditButton() {
        return addCreditButton;
    }
}

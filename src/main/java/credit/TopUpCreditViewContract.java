package credit;

import controls.ButtonInterface;
import controls.MessageTextView;
import controls.ProgressInterface;

import formfields.BaseEditTextView;

/** The top-up screen as its presenter sees it: amount entry, payment method, progress, success and error. */
public interface TopUpCreditViewContract {
    MessageTextView getSuccessView();

    MessageTextView getErrorView();

    MessageTextView getPaymentMethodTextView();

    ProgressInterface getProgressView();

    BaseEditTextView getAmountEditView();

    ButtonInterface getAddCreditButton();
}

/*
 * Hands the controller each sign-in control behind a small interface: the country code and phone
 * inputs, the terms checkbox and text, and the country code, company info, terms and request-code
 * buttons, plus progress, dialogs and opening a web address.
 */
package authflow;

import controls.ButtonInterface;
import controls.CheckBoxInterface;
import controls.InputInterface;
import controls.MessageTextView;
import controls.ProgressInterface;
import controls.ValueInterface;

import dialogs.DialogManager;

/** View contract of the phone-number sign-in screen. */
public interface AuthView {
    ButtonInterface getCountryCodeButton();

    InputInterface getPhoneNumberInput();

    InputInterface getCountryCodeInput();

    MessageTextView getTermsAgreeText();

    ValueInterface<String> getPhoneNumberField();

    CheckBoxInterface getTermsAgreement();

    ButtonInterface getCompanyInfoButton();

    ButtonInterface getTermsButton();

    ButtonInterface getRequestCodeButton();

    ProgressInterface getProgress();

    DialogManager getDialogs();

    void openUrl(String url);
}

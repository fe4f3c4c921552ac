/*
 * Handles the phone sign-in screen. onCreate reads the sign-in status from the store once, shows
 * the saved region and wires each input to a field. dialCode, phone and termsAgreed are the state
 * that requestCode later checks and joins into one number. The region picker opens for a result,
 * and onActivityResult passes the picked code to showRegion, which looks up its dial code in the
 * status's regions list. A sent code leads to the identity-code screen.
 */
package controllers;

import android.app.Activity;
import android.content.Intent;

import authflow.AuthView;

import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;
import com.lanviren.taxi.android.presentation.view.RegionPickerActivity;
import com.lanviren.taxi.driver.vdleurope.R;

import creditinfo.CreditInfoController;

import org.json.JSONArray;
import org.json.JSONObject;

/** Phone-number sign-in: the number with its country code, the terms, and the request for the SMS code. */
public final class AuthController extends CreditInfoController<AuthView> {
    /**
     * onActivityResult matches on this code to tell the picker's answer apart from other results.
     */
    public static final int REQUEST_REGION = 1;
    /**
     * Stays empty until a region is found or a code is typed; requestCode trims it, so an empty
     * code leaves only the number.
     */
    public String dialCode = "";
    public String phone = "";
    public boolean termsAgreed;

    @Override
    public void onCreate() {
        // The click handlers below capture this same status object, so the terms link and company
        // info are what was read at creation.
        JSONObject status = store().signInStatus();
        showRegion(status.optString("region"));
        view.getProgress().setVisible(false);
        view.getCountryCodeButton().setOnClickAction(() ->
                activity.startActivityForResult(new Intent(activity, RegionPickerActivity.class), REQUEST_REGION));
        view.getCountryCodeInput().setOnChangeListener(code -> dialCode = code);
        view.getPhoneNumberInput().setOnChangeListener(number -> phone = number);
        // A number picked from the phone number hint fills the input.
        view.getPhoneNumberField().setChangeListener(number -> {
            phone = number;
            view.getPhoneNumberInput().setValue(number);
        });
        view.getTermsAgreement().setOnValueChanged(agreed -> termsAgreed = agreed);
        view.getTermsButton().setOnClickAction(() -> view.openUrl(status.optString("termsUrl")));
        view.getCompanyInfoButton().setOnClickAction(() -> {
            // A missing companyInfo becomes an empty object, so the name, phone and email show as
            // empty strings.
            JSONObject company = status.optJSONObject("companyInfo") != null ? status.optJSONObject("companyInfo") : new JSONObject();
            view.getDialogs().showMessage(company.optString("name"),
                    getString(R.string.Auth_CompanyInfo_Message, company.optString("phone"), company.optString("email")));
        });
        view.getRequestCodeButton().setOnClickAction(this::requestCode);
    }

    public void requestCode() {
        // A blank or whitespace-only number gets an error on its input and stops before the terms
        // check.
        if (phone.trim().isEmpty()) {
            view.getPhoneNumberInput().setError(getString(R.string.Auth_Error_EmptyPhone));
            return;
        }
        if (!termsAgreed) {
            view.getDialogs().showMessage(null, getString(R.string.Auth_Error_Terms));
            return;
        }
        // A number that already has its country code (as the phone number hint gives it) keeps it.
        String number = phone.trim().startsWith("+") ? phone.trim() : (dialCode.trim() + " " + phone.trim()).trim();
        view.getProgress().setVisible(true);
        // The call is made in place, and its boolean alone decides between opening the code screen
        // and showing the unknown-phone message.
        boolean sent = store().requestSignInCode(number);
        view.getProgress().setVisible(false);
        if (sent) {
            open(IdentityCodeActivity.class);
        } else {
            view.getDialogs().showMessage(null, getString(R.string.Auth_Error_UnknownPhone, number));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, another request code or missing data changes nothing.
        if (requestCode == REQUEST_REGION && resultCode == Activity.RESULT_OK && data != null) {
            showRegion(data.getStringExtra(RegionPickerController.EXTRA_REGION));
        }
    }

    private void showRegion(String code) {
        JSONArray regions = store().signInStatus().optJSONArray("regions");
        for (int i = 0; regions != null && i < regions.length(); i++) {
            JSONObject region = regions.optJSONObject(i);
            // Every matching entry updates the fields, so with duplicate codes the last one wins.
            // An unknown code leaves the previous dial code in place.
            if (region.optString("code").equals(code)) {
                dialCode = region.optString("dialCode");
                view.getCountryCodeButton().setValue(code);
                view.getCountryCodeInput().setValue(dialCode);
            }
        }
    }
}

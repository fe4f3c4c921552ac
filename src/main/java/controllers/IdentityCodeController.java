/*
 * Reads the sign-in status for the code length and the destination it was sent to, then sets up
 * the texts and inputs. Typed digits are mirrored into the code display. verify runs when the
 * typed length reaches codeLength, or straight away for a code from the SMS. A right code reopens
 * the sign-in status screen and closes this one; a wrong one turns the submessage into an error.
 */
package controllers;

import android.content.Intent;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.view.SignInStatusActivity;

import controls.FieldValueInterface;

import creditinfo.CreditInfoController;

import identitycode.IdentityCodeView;

import org.json.JSONObject;

/** The one-time code: typed, or taken from the SMS; the right code signs the driver in and goes back to the launcher. */
public final class IdentityCodeController extends CreditInfoController<IdentityCodeView> {
    public int codeLength;

    @Override
    public void onCreate() {
        JSONObject status = store().signInStatus();
        // Defaults to 4 when the status has no "codeLength". With 6, the input shows six places
        // and verifies after the sixth digit.
        codeLength = status.optInt("codeLength", 4);
        view.getMessageView().setValue(getString(R.string.IdentityCode_Message, status.optString("codeSentTo")));
        view.getSubmessageView().setValue(getString(R.string.IdentityCode_Submessage, codeLength));
        view.getSubmessageView().applyStyle(FieldValueInterface.FieldStyle.Default);
        view.getHintView().setValue(getString(R.string.IdentityCode_Hint));
        view.getCodeInput().setLength(codeLength);
        view.getCodeEditInput().setLabel(getString(R.string.IdentityCode_Label));
        // Only digits are accepted, and "\\d*" also allows an empty value.
        view.getCodeEditInput().setPattern("\\d*");
        view.getCodeEditInput().setOnValueChanged(code -> {
            String typed = (String) code;
            view.getCodeInput().setCode(typed);
            // Verification runs only at the exact length: with length 4, "123" does nothing and
            // "1234" verifies.
            if (typed != null && typed.length() == codeLength) {
                verify(typed);
            }
        });
    }

    /** A code read from the SMS. */
    public void onCodeReceived(String code) {
        // Both displays are updated, and verify is called directly without checking the length.
        view.getCodeEditInput().setValue(code);
        view.getCodeInput().setCode(code);
        verify(code);
    }

    public void verify(String code) {
        if (store().verifySignInCode(code)) {
            // CLEAR_TOP with SINGLE_TOP makes an existing status screen in the task receive this
            // intent, and the activities above it are finished.
            open(new Intent(activity, SignInStatusActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            close();
            return;
        }
        // The submessage keeps the error text and style after this. Nothing in this class restores
        // the hint.
        view.getSubmessageView().setValue(getString(R.string.IdentityCode_Error_Wrong));
        view.getSubmessageView().applyStyle(FieldValueInterface.FieldStyle.ERROR);
    }
}

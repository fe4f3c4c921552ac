/*
 * Wraps the three views of a phone-number block: the country picker button, the calling-code input
 * and the number input.
 */
package views;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.driver.vdleurope.R;

import formfields.BaseButtonView;
import formfields.BaseEditTextView;

/** The phone-number block: country button, country calling code and the number itself. */
public final class PhoneNumberLayout {
    public final BaseButtonView<View> countryCodeButton;
    public final BaseEditTextView countryCodeInput;
    public final BaseEditTextView phoneNumberInput;

    public PhoneNumberLayout(Activity activity, int id) {
        // Views are searched inside the block with the given id, so the same layout can appear
        // more than once on a screen. An id not found gives null, and the lookups below then fail.
        View parent = activity.findViewById(id);
        countryCodeButton = new BaseButtonView<>(parent, R.id.edit_phone_country_code_button);
        countryCodeInput = new BaseEditTextView(parent.findViewById(R.id.edit_phone_country_code_input));
        phoneNumberInput = new BaseEditTextView(parent.findViewById(R.id.edit_phone_number_input));
    }
}

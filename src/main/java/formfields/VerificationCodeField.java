/*
 * Integer verification code field found by its id, formatting values through
 * NumberFormatter.DEFAULT and parsing text back with Integer.parseInt.
 */
package formfields;

import android.app.Activity;

import com.lanviren.taxi.driver.vdleurope.R;

import format.NumberFormatter;

import kotlin.jvm.internal.Intrinsics;

import text.Strings;

import controls.VerificationCodeView;

public final class VerificationCodeField extends TextFieldInput<Integer> implements VerificationCodeView {

    public VerificationCodeField(Activity activity) {
        super(activity, R.id.profile_deletion_verification_code_text_field);
    }

    @Override
    public final String formatValue(Integer value) {
        String str = null;
        if (value != null) {
            str = NumberFormatter.DEFAULT.format(value);
        }

        return str;
    }

    @Override
    public final Integer parseValue(String value) {
        // Empty text maps to null; text that is not a plain integer throws NumberFormatException.
        if (Strings.isEmpty(value)) {
            return null;
        }
        Intrinsics.checkNotNull(value);
        return Integer.parseInt(value);
    }
}

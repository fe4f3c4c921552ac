/*
 * Runs a text check and reports whether it found something, and also keeps two shared instances
 * and a card view attribute array. detectIntegrity calls c_2.f with the task
 * MTML_INTEGRITY_DETECT, one row of 30 zero features and the text. It returns true only when the
 * first result is something other than "none", and false on every guarded failure path.
 */
package app.integrity;

import a6.z8_2;

import com.lanviren.taxi.driver.vdleurope.R;

import m6.t1_2;
import m6.u1_2;
import m6.v1_2;

import t3.c_2;

import wm.v_2;

public final class IntegrityChecker implements t1_2 {
    public static boolean enabled;
    public static boolean active;
    public static final IntegrityChecker INSTANCE = new IntegrityChecker();
    public static final IntegrityChecker SHARED = new IntegrityChecker();
    // Styleable attributes of a card view
    public static final int[] CARD_VIEW_ATTRS = {16843071, 16843072, R.attr.cardBackgroundColor, R.attr.cardCornerRadius,
            R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding,
            R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight,
            R.attr.contentPaddingTop};

    @Override
    public final Object a() {
        u1_2 flag = v1_2.b;
        return z8_2.q.a().x();
    }

    // Runs the integrity detection model on the text; "none" means nothing was detected
    public final boolean detectIntegrity(String text) {
        // When c4.a_2.b reports true for this object, the method returns false at once. The same
        // check is repeated inside a try so that a throw from it goes to c4.a_2.a and also yields
        // false.
        if (c4.a_2.b(this)) {
            return false;
        }
        boolean crashing;
        try {
            crashing = c4.a_2.b(this);
        } catch (Throwable error) {
            c4.a_2.a(error, this);
            return false;
        }
        String result = null;
        if (!crashing) {
            try {
                // The dense input is one row of 30 zeros, so the text is the only input that
                // varies between calls.
                float[] features = new float[30];
                for (int i = 0; i < 30; i++) {
                    features[i] = 0.0f;
                }
                c_2 instance = c_2.a;
                String[] results = c_2.f(c_2.a_2.MTML_INTEGRITY_DETECT, new float[][]{features}, new String[]{text});
                // A null array and a null first entry both become "none", so a missing result
                // counts as nothing detected.
                if (results != null) {
                    result = results[0];
                    if (result == null) {
                        result = "none";
                    }
                } else {
                    result = "none";
                }
            } catch (Throwable error) {
                try {
                    // When c_2.f throws, result is still null here, and the final answer depends
                    // on how v_2.i treats null.
                    c4.a_2.a(error, this);
                } catch (Throwable handlerError) {
                    c4.a_2.a(handlerError, this);
                    return false;
                }
            }
        }
        try {
            return !v_2.i("none", result);
        } catch (Throwable error) {
            c4.a_2.a(error, this);
            return false;
        }
    }

    /**
     * Accepts only values of 1 or more. For example, requirePositive(-3, "size") throws "size > 0
     * required but it was -3".
     */
    public static int requirePositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}

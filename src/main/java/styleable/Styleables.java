/* The radio button's attributes in the order its code reads them: 0 buttonTint, 1 useMaterialThemeColors. */
package styleable;

import com.lanviren.taxi.driver.vdleurope.R;

public final class Styleables {
    private Styleables() {
    }

    public static final int[] RADIO_BUTTON = {R.attr.buttonTint, R.attr.useMaterialThemeColors};
}

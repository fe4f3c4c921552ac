/* The design views' styleables, by the names their code reads. */
package res;

import com.lanviren.taxi.driver.vdleurope.R;

public final class Styleables {
    public static final int[] TEXT_FIELD = R.styleable.TextField;
    public static final int[] TEXT_VIEW = R.styleable.DesignTextView;
}

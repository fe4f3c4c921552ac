/* The design views' styleables, by the names their code reads. */
package styleables;

import com.lanviren.taxi.driver.vdleurope.R;

public final class Styleables {
    public static final int[] IMAGE_VIEW_ATTRS = R.styleable.DesignImageView;
    public static final int[] INFINITY_PROGRESS_ATTRS = R.styleable.InfinityProgress;
}

/* Row and view helpers of the driver's job screens. */
package driverui;

import android.view.View;

import com.lanviren.taxi.newdriver.view.DriverRecentOrderActivity;

import java.util.function.Consumer;
import java.util.function.Function;

public final class InfoRowMapper {
    /** Wraps a fee row view of the finished order in its holder. */
    public static final Function<View, DriverRecentOrderActivity.InfoRowHolder> RECENT_JOB_INFO_ROW = DriverRecentOrderActivity.InfoRowHolder::new;

    /** Raises the touch expander over its siblings, so the touches around the sliders reach it. */
    public static final Consumer<View> TOUCH_EXPANDER = View::bringToFront;

    private InfoRowMapper() {
    }
}

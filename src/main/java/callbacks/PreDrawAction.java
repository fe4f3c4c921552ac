// The touch expander's pre-draw step under the name the offer screen uses (= InfoRowMapper.TOUCH_EXPANDER).
package callbacks;

import android.view.View;

import java.util.function.Consumer;

import driverui.InfoRowMapper;

public final class PreDrawAction {
    public static final Consumer<View> INSTANCE = InfoRowMapper.TOUCH_EXPANDER;
}

/* Icons of the offer's waypoints. */
package icons;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.lanviren.taxi.driver.vdleurope.R;

public final class IconFactory {
    /**
     * Each constant maps a waypoint kind to its pin drawable resource.
     */
    public enum Icon {
        PICKUP(R.drawable.ic_pin_pickup),
        DROPOFF(R.drawable.ic_pin_dropoff);

        public final int drawableRes;

        Icon(int drawableRes) {
            this.drawableRes = drawableRes;
        }
    }

    private IconFactory() {
    }

    /**
     * Loads through AppCompatResources, so vector drawables also load on older Android versions.
     */
    public static Drawable create(Icon icon, Context context) {
        return AppCompatResources.getDrawable(context, icon.drawableRes);
    }
}

// Stand-in for Google's CameraUpdate, Projection and UiSettings (one obfuscated name in the app): wraps a camera move, a map or a settings delegate.
package h6;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class a_2 {
    public final Object a;

    public a_2(Object a) {
        this.a = a;
    }

    // Projection: screen point to map point (equirectangular, 256 px tiles)
    public LatLng a(Point point) {
        b_2 map = (b_2) a;
        CameraPosition c = map.c();
        double perPixel = degreesPerPixel(c.zoom);
        return new LatLng(c.target.latitude - (point.y - map.height / 2.0) * perPixel,
                c.target.longitude + (point.x - map.width / 2.0) * perPixel);
    }

    // UiSettings: my-location button enabled
    public void b(boolean enabled) {
        ((i6.f_2) a).myLocationButtonEnabled = enabled;
    }

    public static double degreesPerPixel(float zoom) {
        return 360.0 / (256.0 * Math.pow(2, zoom));
    }

    /** A camera update: the new position for the given map. */
    public interface Move {
        CameraPosition apply(b_2 map);
    }

    /** Animation callback. */
    public interface Callback {
        default void onFinish() {}
        default void onCancel() {}
    }
}

// Stand-in for Google's CameraUpdateFactory under the obfuscated name the app calls.
package h6;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class d_2 {
    private static final Factory FACTORY = new Factory();

    // newLatLng
    public static a_2 b(LatLng target) {
        return new a_2((a_2.Move) map -> new CameraPosition(target, map.c().zoom, 0f, 0f));
    }

    // zoomIn
    public static a_2 c() {
        return zoomBy(1f);
    }

    public static Factory d() {
        return FACTORY;
    }

    // newLatLngBounds (throws on a map not yet laid out): the smallest zoom step that shows the whole span inside the viewport less the padding
    public static a_2 e(LatLng center, double latSpan, double lngSpan, int padding) {
        return new a_2((a_2.Move) map -> {
            if (map.width == 0 || map.height == 0) throw new IllegalStateException("Map size can't be 0: the map view is not laid out yet");
            double w = Math.max(map.width - 2 * padding, 1), h = Math.max(map.height - 2 * padding, 1);
            double need = Math.max(Math.abs(lngSpan) / w, Math.abs(latSpan) / h);
            float zoom = need <= 0 ? 21f : (float) Math.min(21, Math.max(2, Math.floor(Math.log(360.0 / (256.0 * need)) / Math.log(2))));
            return new CameraPosition(center, zoom, 0f, 0f);
        });
    }

    static a_2 zoomBy(float delta) {
        return new a_2((a_2.Move) map -> new CameraPosition(map.c().target, Math.min(21f, Math.max(2f, map.c().zoom + delta)), 0f, 0f));
    }

    /** The factory's delegate. */
    public static final class Factory {
        // zoomOut
        public Object a1() throws RemoteException {
            return zoomBy(-1f).a;
        }
    }
}

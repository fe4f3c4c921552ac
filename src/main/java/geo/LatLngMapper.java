// Converts between the app's GeoPoint and the maps library's LatLng.
package geo;

import com.google.android.gms.maps.model.LatLng;

import model.GeoPoint;

public final class LatLngMapper {
    public static LatLng toLatLng(GeoPoint point) {
        return new LatLng(point.latitude, point.longitude);
    }

    public static GeoPoint toGeoPoint(LatLng point) {
        return new GeoPoint(point.latitude, point.longitude);
    }
}

package geo;

import android.location.Location;

import model.GeoPoint;

/** Distances between geographic points. */
public final class GeoMath {
    private GeoMath() {
    }

    /** Distance in metres along the earth's surface. */
    public static float distance(GeoPoint from, GeoPoint to) {
        float[] result = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result);
        return result[0];
    }
}

// An area of the map: its center and span.
package model;

import java.util.List;

public final class GeoBounds {
    public final GeoPoint center;
    public final GeoSize size;

    public GeoBounds(GeoPoint center, GeoSize size) {
        this.center = center;
        this.size = size;
    }

    public static GeoBounds of(List<GeoPoint> points) {
        // Starts from the opposite extremes so the first point sets all four values. An empty list
        // leaves them unchanged, giving center (0,0) and spans of -180 and -360.
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (GeoPoint p : points) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        // Example: the points (10,20) and (12,26) give center (11,23) with spans 2 and 6.
        return new GeoBounds(new GeoPoint((minLat + maxLat) / 2, (minLng + maxLng) / 2), new GeoSize(maxLat - minLat, maxLng - minLng));
    }

    @Override
    public String toString() {
        return center + " " + size.latSpan + "x" + size.lngSpan;
    }
}

// A span of the map in degrees.
package model;

public final class GeoSize {
    public final double latSpan;
    public final double lngSpan;

    public GeoSize(double latSpan, double lngSpan) {
        this.latSpan = latSpan;
        this.lngSpan = lngSpan;
    }
}

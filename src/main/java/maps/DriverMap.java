// The map handed to a screen's controller once it is ready.
package maps;

public interface DriverMap extends MapView {
    void setTrafficEnabled(boolean enabled);

    /** Pins the order's points: pick-up first, the final drop-off last. */
    void setMarkers(java.util.List<model.GeoPoint> points);
}

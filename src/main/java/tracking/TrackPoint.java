package tracking;

import android.location.Location;

import model.GeoPoint;

/** One point of a location track; flag marks points to skip past. */
public final class TrackPoint {
    public int flag;
    public Location locationData;
    public GeoPoint position;
}

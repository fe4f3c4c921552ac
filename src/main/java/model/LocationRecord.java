package model;

import android.location.Location;

/** One record of the driver's location history. */
public final class LocationRecord {
    public final RecordType type;
    public Location locationData;
    public GeoPoint position;

    public LocationRecord(RecordType type) {
        this.type = type;
    }
}

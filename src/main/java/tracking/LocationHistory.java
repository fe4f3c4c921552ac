/*
 * Keeps location records in insertion order. get takes an index from 0 to count() - 1; any other
 * index throws IndexOutOfBoundsException from the list.
 */
package tracking;

import java.util.ArrayList;
import java.util.List;

import model.LocationRecord;

/** The driver's recorded locations, oldest first. */
public final class LocationHistory {
    private final List<LocationRecord> records = new ArrayList<>();

    public void add(LocationRecord record) {
        records.add(record);
    }

    public int count() {
        return records.size();
    }

    public LocationRecord get(int index) {
        return records.get(index);
    }
}

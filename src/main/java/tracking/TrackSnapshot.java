package tracking;

import java.util.ArrayList;

/** The points of a location track at one moment, oldest first. */
public final class TrackSnapshot {
    public ArrayList<TrackPoint> points = new ArrayList<>();
}

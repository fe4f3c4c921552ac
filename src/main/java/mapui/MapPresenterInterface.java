// A screen's map presenter: bound to the map once it is ready, then told which points to show.
package mapui;

import java.util.List;

import maps.MapView;
import model.GeoPoint;

public interface MapPresenterInterface {
    void attach(MapView mapView);

    void showPoints(List<GeoPoint> points);
}

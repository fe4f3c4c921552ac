// The map fragment the driver's screens place under R.id.map_fragment; hands itself to the screen once its map is ready.
package com.lanviren.taxi.newdriver.view.map;

import android.widget.ImageView;

import java.util.List;
import java.util.function.Consumer;

import app.map.fragment.AbstractMapFragment;
import mapevents.MapEvent;
import maps.DriverMap;
import maps.MapMarker;
import marker.MarkerIconFactory;
import model.GeoPoint;
import presentation.MapPresenter;
import presentation.PresenterCameraListener;

/**
 * Serves both as the base map fragment and as a DriverMap. The methods below hand their work to
 * runOnMap rather than touching the map at once.
 */
public final class DriverMapFragment extends AbstractMapFragment implements DriverMap {
    /**
     * Refers to the same object as googleMap once initMap has run.
     */
    public h6.b_2 mapWrapper;

    @Override
    public void initMap() {
        mapWrapper = googleMap;
        super.initMap();
        // while the camera follows the driver, each new position of the location layer moves it on
        googleMap.setOnMyLocationChangeListener(location -> {
            // Only a PresenterCameraListener carries a presenter; with any other camera listener
            // the location update is ignored.
            MapPresenter presenter = cameraListener instanceof PresenterCameraListener ? ((PresenterCameraListener) cameraListener).presenter : null;
            // For example, a fix at 52.1, 4.3 becomes GeoPoint(52.1, 4.3), and follow gets it only
            // while the presenter is following.
            if (presenter != null && presenter.isFollowing) presenter.follow(new GeoPoint(location.getLatitude(), location.getLongitude()));
        });
    }

    /**
     * Both of these names do the same thing: they make the given ImageView the location button.
     */
    public void setMyLocationButton(ImageView button) {
        setLocationButton(button);
    }

    public void setMyLocationView(ImageView button) {
        setLocationButton(button);
    }

    public void withMap(Consumer<DriverMap> listener) {
        runOnMap(() -> listener.accept(this));
    }

    public void setMapListener(Consumer<MapEvent> listener) {
        // The listener is not stored; it gets a single READY event that wraps this fragment once
        // runOnMap runs the call.
        runOnMap(() -> listener.accept(new MapEvent(MapEvent.Type.READY, this)));
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        runOnMap(() -> googleMap.trafficEnabled = enabled);
    }

    @Override
    public void setMarkers(List<GeoPoint> points) {
        runOnMap(() -> {
            // Without the location overlay there is nowhere to put markers, so the call does
            // nothing.
            if (locationOverlay == null) return;
            MarkerIconFactory icons = new MarkerIconFactory(requireContext());
            // Cleared first, so each call replaces the previous markers instead of adding to them.
            locationOverlay.markers.clear();
            for (int i = 0; i < points.size(); i++) {
                // The style follows the position: for three points this gives pickup, middle and
                // final drop-off. A single point is index 0, so it gets the pickup style.
                String style = i == 0 ? "PICKUP_LOCATION" : i == points.size() - 1 ? "FINAL_DROPOFF_LOCATION" : "MIDDLE_DROPOFF_LOCATION";
                locationOverlay.markers.put(points.get(i), icons.createMarker(style, new MapMarker(), null));
            }
        });
    }
}

// Drives a map view: keeps the points to show or the target to follow, and the camera state the map fragment reports.
package presentation;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import events.Signal;
import maps.DriverMap;
import maps.MapView;
import mapui.MapPresenterInterface;
import model.GeoBounds;
import model.GeoPoint;
import model.GeoSize;

public class MapPresenter implements MapPresenterInterface {
    /** The least span shown around the points, in degrees: a lone point is shown with the streets around it. */
    public static final double STREET_SPAN = 0.005;

    public Object view;
    public Float lastZoom;
    public boolean userInteracting, zoomingByUser, panningByUser, isFollowing;
    public Object followTarget;
    public final Value<Boolean> zoomTracking = new Value<>(true);
    public final Stream<Signal> cameraIdle = new Stream<>();
    public final Stream<Boolean> userInteraction = new Stream<>();
    public final Stream<CameraMoveEvent> cameraMoves = new Stream<>();
    /** Bounds waiting to be shown once the user stops touching the map. */
    public GeoBounds pendingBounds;

    public MapPresenter() {
    }

    // host, its owner and the app's dependencies, as screens build it
    public MapPresenter(Object host, Object owner, Object dependencies) {
    }

    @Override
    public void attach(MapView mapView) {
        view = mapView;
        lastZoom = mapView.getZoom();
        mapView.setCameraListener(new PresenterCameraListener(this));
        updateState();
    }

    @Override
    public void showPoints(List<GeoPoint> points) {
        if (points.isEmpty()) return;
        if (view instanceof DriverMap) ((DriverMap) view).setMarkers(points);
        GeoBounds bounds = GeoBounds.of(points);
        pendingBounds = new GeoBounds(bounds.center, new GeoSize(Math.max(bounds.size.latSpan, STREET_SPAN), Math.max(bounds.size.lngSpan, STREET_SPAN)));
        isFollowing = false;
        followTarget = null;
        updateState();
    }

    public void follow(GeoPoint target) {
        followTarget = target;
        isFollowing = true;
        updateState();
    }

    // Shows on the my-location button whether the camera follows; moves the camera to what it should show, unless the user is touching the map
    public void updateState() {
        MapView v = (MapView) view;
        if (v == null) return;
        v.setLocationIndicator(isFollowing ? MapView.LocationIndicatorMode.ON : MapView.LocationIndicatorMode.OFF);
        if (userInteracting) return;
        if (isFollowing && followTarget != null) {
            v.animateToPoint((GeoPoint) followTarget);
        } else if (pendingBounds != null) {
            GeoBounds b = pendingBounds;
            pendingBounds = null;
            v.animateToBounds(b);
        }
    }

    public static final class CameraMoveEvent {
        public final boolean isMoving, isPanning, changeZoom;

        public CameraMoveEvent(boolean isMoving, boolean isPanning, boolean changeZoom) {
            this.isMoving = isMoving;
            this.isPanning = isPanning;
            this.changeZoom = changeZoom;
        }
    }

    public static final class Value<T> {
        public T value;

        public Value(T value) {
            this.value = value;
        }
    }

    /** Hands each value to its subscribers. */
    public static final class Stream<T> {
        public final List<Consumer<T>> subscribers = new ArrayList<>();

        public void subscribe(Consumer<T> subscriber) {
            subscribers.add(subscriber);
        }

        public void onNext(T value) {
            for (Consumer<T> s : new ArrayList<>(subscribers)) s.accept(value);
        }
    }
}

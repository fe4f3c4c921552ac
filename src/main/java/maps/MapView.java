// What a map presenter drives on a map: camera, bounds, zoom and the my-location layer.
package maps;

import model.GeoBounds;
import model.GeoPoint;

/**
 * Positions and areas are passed as model.GeoPoint and model.GeoBounds, so a presenter depends on
 * no map library type. DriverMap extends this with traffic and order markers.
 */
public interface MapView {
    void setTitle(String title);

    void animateToBounds(GeoBounds bounds);

    void moveToBounds(GeoBounds bounds);

    void animateToPoint(GeoPoint point);

    void moveToPoint(GeoPoint point);

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);

    GeoBounds getVisibleBounds();

    float getZoom();

    void resumeMap();

    void onCameraUpdated(boolean zooming);

    void setCameraListener(CameraListener listener);

    void destroyMap();

    void setLocationIndicator(LocationIndicatorMode mode);

    void setMyLocationEnabled(boolean enabled);

    void setLocationVisible(boolean visible);

    void initMap();

    void setMapInteractionEnabled(boolean enabled);

    void saveCameraState();

    /**
     * The modes of the my-location indicator, chosen through setLocationIndicator.
     */
    enum LocationIndicatorMode { OFF, ON, ON_PLUS, INVISIBLE }
}

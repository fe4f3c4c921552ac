// Click actions of the map fragment, by kind.
package model;

import android.location.Location;

import app.map.fragment.AbstractMapFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import presentation.PresenterCameraListener;

public final class ClickAction implements Function0<Unit> {
    public final Object owner;
    public final int kind;

    public ClickAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 25: {
                // the custom my-location button: the camera goes to the driver's position (the map's location layer) and follows it
                AbstractMapFragment fragment = (AbstractMapFragment) owner;
                Location location = fragment.googleMap == null ? null : fragment.googleMap.getMyLocation();
                if (fragment.cameraListener instanceof PresenterCameraListener && location != null) {
                    ((PresenterCameraListener) fragment.cameraListener).presenter.follow(new GeoPoint(location.getLatitude(), location.getLongitude()));
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}

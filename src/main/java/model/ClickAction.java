// Click actions of the map fragment, by kind.
package model;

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
                // the custom my-location button: the camera follows again
                AbstractMapFragment fragment = (AbstractMapFragment) owner;
                if (fragment.cameraListener instanceof PresenterCameraListener) {
                    PresenterCameraListener l = (PresenterCameraListener) fragment.cameraListener;
                    l.presenter.isFollowing = true;
                    l.presenter.updateState();
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}

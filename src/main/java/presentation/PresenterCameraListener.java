// The camera listener a map presenter gives its map.
package presentation;

import maps.CameraListener;

public final class PresenterCameraListener implements CameraListener {
    public final MapPresenter presenter;

    public PresenterCameraListener(MapPresenter presenter) {
        this.presenter = presenter;
    }
}

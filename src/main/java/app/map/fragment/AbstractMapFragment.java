/*
 * Connects a map widget to the presenter layer: it turns raw touch gestures into user-interaction
 * and camera-movement signals, moves or animates the camera on request, and reports the visible
 * area as a GeoBounds. The touch listener built in setupTouchListener writes the isPanning and
 * isUserMoving fields, and the static helpers setUserInteracting and dispatchCameraState forward
 * that state to the MapPresenter reached through the cameraListener. setupTouchListener only acts
 * once both the view and the map exist, so onViewCreated and initMap each call it, and whichever
 * runs second installs it. destroyMap undoes what setupTouchListener and the overlay set up.
 */
package app.map.fragment;

import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.lanviren.core.log.Logger;
import com.lanviren.platform.android.view.TouchableFrameLayout;
import com.lanviren.taxi.driver.vdleurope.R;

import events.Signal;

import geo.LatLngMapper;

import logging.LoggerFactory;

import maps.CameraListener;
import maps.MapView;

import model.ClickAction;
import model.GeoBounds;
import model.GeoPoint;
import model.GeoSize;

import presentation.MapPresenter;
import presentation.PresenterCameraListener;

import clicks.ClickListenerAdapter;

/**
 * Implements MapView on top of BaseMapHostFragment, and keeps the gesture and animation flags that
 * dispatchCameraState reads to decide whether the camera is moving.
 */
public abstract class AbstractMapFragment extends BaseMapHostFragment implements MapView {

    /**
     * One shared callback for every animated camera move, so any animation that finishes or is
     * cancelled clears isAnimatingCamera.
     */
    public final AnimationCallback animationCallback = new AnimationCallback();
    public CameraListener cameraListener;
    public final Logger logger = LoggerFactory.getLogger(this);
    public ImageView locationButton;
    public LocationOverlay locationOverlay;
    /**
     * Set by setLocationButton and read by initMap, which passes its negation to map.g.
     */
    public boolean isLocationRequested = false;
    public boolean isViewCreated;
    /**
     * True while the user drags the map, and reset to false by every programmatic camera move.
     */
    public boolean isUserMoving;
    /**
     * Set just before each animated move and cleared only by AnimationCallback, so it stays true
     * for the whole animation.
     */
    public boolean isAnimatingCamera;
    /**
     * True once any pointer has moved more than 10 pixels between two move events; together with
     * isAnimatingCamera it makes up the isMoving value used in dispatchCameraState.
     */
    public boolean isPanning;

    /**
     * Returns early until onViewCreated has set isViewCreated and the map is present. It reuses an
     * existing overlay but replaces its touch listener on every call.
     */
    public final void setupTouchListener() {
        if (!isViewCreated || googleMap == null) {
            return;
        }
        if (null == locationOverlay) {
            locationOverlay = new LocationOverlay(googleMap, T.getParent());
        }
        locationOverlay.touchListener = new TouchableFrameLayout.TouchListener() {

            // Copy of the previous event, used as the origin for measuring pointer travel; null
            // between gestures.
            public MotionEvent lastEvent;
            // Counts move events in the current gesture and is used to throttle camera dispatches;
            // resetGesture sets it back to 0.
            public long lastEventTime;
            // Per-pointer travel for the latest move. It starts with room for two pointers and
            // grows when more fingers are down.
            public float[] pointerDistances = new float[2];

            @Override
            public final boolean dispatchTouchEvent(MotionEvent event) {
                return false;
            }

            @Override
            public final MotionEvent onTouch(MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        isPanning = false;
                        // A copy, since the framework recycles and reuses the event after dispatch.
                        lastEvent = MotionEvent.obtain(event);
                        return null;
                    case MotionEvent.ACTION_MOVE:
                        setUserInteracting(AbstractMapFragment.this, true);
                        isUserMoving = true;
                        isPanning = false;

                        MotionEvent s = lastEvent;
                        if (s != null) {
                            // Sum the distance each pointer travelled since the previous event
                            int count = event.getPointerCount();
                            // Only grows, so any slot past the current pointer count is written as
                            // 0 in the loop below.
                            if (count > pointerDistances.length) {
                                pointerDistances = new float[count];
                            }
                            int lastCount = s.getPointerCount();

                            for (int i = 0; i < pointerDistances.length; i++) {
                                float res = 0f;

                                // A pointer with no counterpart in either event counts as not
                                // moved.
                                if (i >= count || i >= lastCount) {
                                    pointerDistances[i] = res;
                                    continue;
                                }
                                int id = event.getPointerId(i);
                                int l = s.findPointerIndex(id);
                                // Pointers are matched by id rather than index, because indices
                                // can shift when fingers go down or up; a pointer absent from the
                                // previous event adds no distance.
                                if (l >= 0) {
                                    float lastX = s.getX(l);
                                    float lastY = s.getY(l);
                                    int e = event.findPointerIndex(id);
                                    // Walks the batched historical samples so a curved path counts
                                    // its full length. For example, going from (0,0) through (3,4)
                                    // to (6,8) gives 5 + 5 = 10, which is not enough to pass the
                                    // threshold below.
                                    for (int h = 0, size = event.getHistorySize(); h < size; h++) {
                                        float x = event.getHistoricalX(e, h);
                                        float y = event.getHistoricalY(e, h);
                                        double distance = Math.sqrt((x - lastX) * (x - lastX) + (y - lastY) * (y - lastY));

                                        res += distance;
                                        lastX = x;
                                        lastY = y;
                                    }
                                    float x = event.getX(e);
                                    float y = event.getY(e);
                                    double distance = Math.sqrt((x - lastX) * (x - lastX) + (y - lastY) * (y - lastY));

                                    res += distance;
                                }
                                pointerDistances[i] = res;
                            }
                            // A single pointer travelling more than 10 pixels is enough to mark
                            // the gesture as a pan.
                            for (float d : pointerDistances) {
                                if (d > 10) {
                                    isPanning = true;
                                    break;
                                }
                            }
                            // The previous copy is released only after all distances have been
                            // measured against it.
                            s.recycle();
                        }
                        lastEvent = MotionEvent.obtain(event);

                        // Dispatches on move counts 0 and 1 and then on every multiple of 4 (4, 8,
                        // 12, …), and only while panning, which keeps presenter updates to a
                        // fraction of the move events.
                        if ((lastEventTime < 2 || (lastEventTime & 0x03) == 0) && isPanning) {
                            dispatchCameraState(AbstractMapFragment.this, googleMap.c(), true);
                        }
                        lastEventTime++;

                        return null;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        resetGesture();
                        return null;
                    default:
                        return null;
                }
            }

            // Runs on ACTION_UP and ACTION_CANCEL. It clears isPanning before dispatching, so the
            // final dispatch reports the camera as moving only if an animation is still running,
            // and the presenter can then clear its zoom and pan classification.
            public final void resetGesture() {
                isPanning = false;
                setUserInteracting(AbstractMapFragment.this, false);
                lastEventTime = 0;
                lastEvent = null;
                dispatchCameraState(AbstractMapFragment.this, googleMap.c(), true);
            }
        };
    }

    /**
     * Returns the custom button once setLocationButton has stored one. Otherwise it looks up view
     * id 1 inside the map fragment's view, then view id 2 among that view's parent's children. It
     * yields null if any step is missing or the result is not an ImageView, and the lookup result
     * is not cached.
     */
    public final ImageView findLocationButton() {
        if (locationButton != null) {
            return locationButton;
        }
        Fragment mapFragment = G.H(R.id.map_fragment);
        if (null != mapFragment) {
            View mapView = mapFragment.getView();
            if (null != mapView) {
                View panningView = mapView.findViewById(1);
                if (null != panningView) {
                    View mapViewParent = (View) panningView.getParent();
                    View button = mapViewParent.findViewById(2);
                    if (null != button && button instanceof ImageView) {
                        return (ImageView) button;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final void setTitle(String title) {
    }

    @Override
    public final void animateToBounds(GeoBounds bounds) {
        // Animates only when p is at least 7; otherwise it jumps straight to the bounds without
        // setting isAnimatingCamera.
        if (p >= 7) {
            h6.a_2 f = toCameraUpdate(bounds);
            isUserMoving = false;
            isAnimatingCamera = true;
            try {
                googleMap.b(f, 1100, this.animationCallback);
            } catch (IllegalStateException e) {
                logger.warn(e, "Exception during camera move. Target square: " + bounds.toString());
                h6.a_2 pointUpdate = h6.d_2.b(LatLngMapper.toLatLng(bounds.center));
                try {
                    googleMap.b(pointUpdate, 1100, this.animationCallback);
                } catch (IllegalStateException ex) {
                    logger.error(ex, "Exception during camera move. Target point: " + bounds.center.toString());
                }
            }
        } else {
            moveToBounds(bounds);
        }
    }

    @Override
    public final void moveToBounds(GeoBounds bounds) {
        // An instant move, so isAnimatingCamera is left untouched, unlike in animateToBounds.
        h6.a_2 f = toCameraUpdate(bounds);
        isUserMoving = false;
        googleMap.f(f);
    }

    @Override
    public final void animateToPoint(GeoPoint point) {
        // A null point is rejected before any camera state changes.
        if (point == null) {
            throw new IllegalArgumentException("point");
        }
        h6.a_2 cameraUpdate = h6.d_2.b(LatLngMapper.toLatLng(point));
        isUserMoving = false;
        isAnimatingCamera = true;
        googleMap.b(cameraUpdate, 1100, this.animationCallback);
    }

    @Override
    public final void moveToPoint(GeoPoint point) {
        if (point == null) {
            throw new IllegalArgumentException("point");
        }

        isUserMoving = false;
        h6.a_2 cameraUpdate = h6.d_2.b(LatLngMapper.toLatLng(point));
        googleMap.f(cameraUpdate);
    }

    @Override
    public final void setEnabled(boolean enabled) {
    }

    @Override
    public final void setVisible(boolean visible) {
    }

    @Override
    public final GeoBounds getVisibleBounds() {
        // Builds the usable screen rectangle from the view size minus the padding fields and
        // getBoundsPadding. For example, a 1080-pixel width with zero padding and a bounds padding
        // of 40 gives left 40 and right 1040. It returns null while T is null, which also makes
        // dispatchCameraState do nothing.
        h6.b_2 googleMap = this.googleMap;
        Rect mapBounds = null;
        View mapFragmentView = T;
        if (null != mapFragmentView) {
            int envelopeWidthPadding = getBoundsPadding();
            // The rectangle is inset on all four sides by the same bounds padding, on top of the
            // per-side padding.
            mapBounds = new Rect(paddingLeft + envelopeWidthPadding,
                    paddingTop + envelopeWidthPadding,
                    mapFragmentView.getWidth() - paddingRight - envelopeWidthPadding,
                    mapFragmentView.getHeight() - paddingBottom - envelopeWidthPadding);
        }
        if (mapBounds == null) {
            return null;
        }
        LatLng point = googleMap.c().target;
        h6.a_2 projection = googleMap.d();
        LatLng southWst = projection.a(new Point(mapBounds.left, mapBounds.centerY()));
        LatLng northEst = projection.a(new Point(mapBounds.right, mapBounds.centerY()));
        LatLng southSouthWst = projection.a(new Point(mapBounds.centerX(), mapBounds.top));
        LatLng northNorthEst = projection.a(new Point(mapBounds.centerX(), mapBounds.bottom));

        if (point == null) {
            point = projection.a(new Point(mapBounds.centerX(), mapBounds.centerY()));
        }

        // The size comes from projecting the midpoints of the four edges. The first value is the
        // top-edge latitude minus the bottom-edge latitude, and the second is the right-edge
        // longitude minus the left-edge longitude. The centre is the camera target, or the
        // projected screen centre when the target is null.
        return new GeoBounds(
                LatLngMapper.toGeoPoint(point),
                new GeoSize(
                        southSouthWst.latitude - northNorthEst.latitude,
                        northEst.longitude - southWst.longitude));
    }

    @Override
    public final float getZoom() {
        return googleMap.c().zoom;
    }

    @Override
    public final void resumeMap() {
        // The checked RemoteException is wrapped in the unchecked RuntimeRemoteException, the same
        // pattern used for every remote call in this class.
        try {
            googleMap.a.s();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onCameraUpdated(boolean zooming) {

    }

    @Override
    public final void setCameraListener(CameraListener listener) {
        cameraListener = listener;
    }

    @Override
    public final void onViewCreated(View view, Bundle b) {
        // The flag must be set before setupTouchListener runs at the end of this method, or its
        // guard would return early.
        super.onViewCreated(view, b);
        isViewCreated = true;

        ImageView locationButton = findLocationButton();
        if (null != locationButton) {
            final Resources res = getResources();

            //replace image and update layout params
            locationButton.setImageResource(R.drawable.ic_location_on_a);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            int margin = res.getDimensionPixelSize(R.dimen.google_map_my_location_button_margin);
            lp.setMargins(0, 0, margin, margin);
            locationButton.setLayoutParams(lp);
        }

        // Covers the case where initMap has already run before the view existed.
        setupTouchListener();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    @Override
    public final void destroyMap() {
        // Clears the touch, click and long-click listeners and removes every marker, line, circle
        // and area. Setting the overlay to null makes the next setupTouchListener call build a new
        // one.
        if (null != locationOverlay) {
            locationOverlay.touchListener = null;
            locationOverlay.clickListener = null;
            locationOverlay.longClickListener = null;
            locationOverlay.map.h(null);
            locationOverlay.removeAll(locationOverlay.markers.values());
            locationOverlay.removeAll(locationOverlay.lines);
            locationOverlay.removeAll(locationOverlay.circles);
            locationOverlay.removeAll(locationOverlay.areas);
            locationOverlay = null;
        }
    }

    @Override
    public final void setLocationIndicator(MapView.LocationIndicatorMode mode) {
        ImageView button = findLocationButton();

        if (null != button) {
            int resId = R.drawable.ic_location_off_a;
            // Ordinal 1 selects the plain "on" icon, ordinal 2 the "plus" icon, and any other
            // ordinal the "off" icon.
            switch (mode.ordinal()) {
                case 1:
                    resId = R.drawable.ic_location_on_a;
                    break;
                case 2:
                    resId = R.drawable.ic_location_on_plus_a;
                    break;
                default:
                    break;
            }
            button.setImageResource(resId);
            // INVISIBLE only hides the button; every other mode keeps it visible with the chosen
            // icon.
            button.setVisibility(mode == MapView.LocationIndicatorMode.INVISIBLE ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public final void setMyLocationEnabled(boolean enabled) {
        // Requires locationOverlay to exist, which means setupTouchListener must have run after
        // the view and map were ready.
        h6.b_2 map = googleMap;
        h6.a_2 settings = map.e();
        try {
            ((i6.f_2) settings.a).h0(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // The overlay's flag is set only after the remote call succeeds, so a RemoteException
        // leaves it unchanged.
        locationOverlay.myLocationEnabled = enabled;
        settings.b(enabled);
    }

    @Override
    public final void setLocationVisible(boolean visible) {
        locationOverlay.locationVisible = visible;
    }

    @Override
    public void initMap() {
        // Applies three settings calls and then registers the camera-change, click, camera-idle,
        // long-click and POI listeners, each wrapping its RemoteException in
        // RuntimeRemoteException. Because of this, a failure stops the rest of the setup partway
        // through.
        h6.b_2 map = googleMap;
        h6.a_2 s = map.e();
        try {
            ((i6.f_2) s.a).R0();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            ((i6.f_2) s.a).e1();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            ((i6.f_2) s.a).G();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            map.a.x(new h6.q_2(new CameraChangeListener()));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            map.a.b1(new h6.g_2(new MapClickListener()));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            map.a.T(new h6.p_2(new CameraIdleListener()));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            map.a.x0(new h6.n_2(new MapLongClickListener()));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            map.a.p1(new h6.o(new PoiClickListener()));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        // The negation is used because setLocationButton sets isLocationRequested once a custom
        // location button replaces the built-in one.
        map.g(!isLocationRequested);
        try {
            map.a.k0();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // Covers the case where the view was created before the map became available.
        setupTouchListener();
    }

    @Override
    public final void setMapInteractionEnabled(boolean enabled) {
        try {
            googleMap.a.q0(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void saveCameraState() {
        // Assumes the listener is a PresenterCameraListener, since the cast fails for any other
        // implementation. It records the current zoom when the presenter has a view and then
        // signals camera idle.
        CameraListener l = cameraListener;
        if (null != l) {
            MapPresenter presenter = ((PresenterCameraListener) l).presenter;
            MapView view = (MapView) presenter.view;
            if (view != null) {
                presenter.lastZoom = view.getZoom();
            }
            presenter.cameraIdle.onNext(Signal.INSTANCE);
        }
    }

    public final void setLocationButton(ImageView locationButton) {
        // The flag is set first so that a later initMap sees the request.
        isLocationRequested = true;
        // The drawable is copied from the button currently found. After a first call, that is the
        // previously stored custom button, because findLocationButton returns the stored field.
        ImageView currentButton = findLocationButton();
        Drawable img = null;
        if (null != currentButton) {
            img = currentButton.getDrawable();
        }

        // MapFragmentAction with code 1 runs through runOnMap before the new button is stored.
        runOnMap(new MapFragmentAction(this, 1));
        this.locationButton = locationButton;
        this.locationButton.setImageDrawable(img);
        this.locationButton.setOnClickListener(
                new ClickListenerAdapter(new ClickAction(this, 25)));
    }

    public static void setUserInteracting(AbstractMapFragment v, boolean value) {
        CameraListener listener = v.cameraListener;
        if (null != listener) {
            PresenterCameraListener l = (PresenterCameraListener) listener;
            // Acts only on a change of value, so the many ACTION_MOVE calls in one drag trigger
            // updateState and a userInteraction emission only once.
            if (l.presenter.userInteracting != value) {
                l.presenter.userInteracting = value;
                l.presenter.updateState();
                l.presenter.userInteraction.onNext(value);
            }
        }
    }

    public static void dispatchCameraState(AbstractMapFragment v, CameraPosition pos, boolean isPanning) {
        if (null != v.cameraListener && null != v.getVisibleBounds()) {
            CameraListener listener = v.cameraListener;
            // Reads the field isPanning, which is set by the touch listener, and not the parameter
            // of the same name; the parameter marks that this dispatch came from a touch gesture.
            boolean isMoving = v.isAnimatingCamera || v.isPanning;
            float zoom = pos.zoom;
            PresenterCameraListener l = (PresenterCameraListener) listener;
            boolean changeZoom = !l.presenter.lastZoom.equals(zoom);
            MapPresenter presenter = l.presenter;

            // A gesture is classified once per movement: as a zoom if the zoom level changed, otherwise as a pan
            if (isPanning && isMoving && !presenter.zoomingByUser && !presenter.panningByUser) {
                boolean zooming = (Boolean) presenter.zoomTracking.value && changeZoom;
                presenter.zoomingByUser = zooming;
                presenter.panningByUser = !zooming;
            }
            // When neither an animation nor a pan is in progress, the classification is cleared so
            // the next gesture is classified afresh.
            if (!isMoving) {
                presenter.zoomingByUser = false;
                presenter.panningByUser = false;
            }
            MapView view = (MapView) presenter.view;
            if (view != null) {
                boolean zooming = presenter.zoomingByUser;
                view.onCameraUpdated(zooming);
            }
            // A touch-driven dispatch always stops following, and it drops the follow target only
            // when the gesture was classified as a pan rather than a zoom.
            if (isPanning) {
                l.presenter.isFollowing = false;
                if (l.presenter.panningByUser) {
                    l.presenter.followTarget = null;
                }
            } else if (!isMoving) {
                l.presenter.isFollowing = false;
                l.presenter.updateState();
            }
            // lastZoom is stored only after changeZoom has been computed against its previous
            // value, so every event compares against the zoom from the prior dispatch.
            l.presenter.lastZoom = zoom;
            l.presenter.cameraMoves.onNext(new MapPresenter.CameraMoveEvent(isMoving, isPanning, changeZoom));
        }
    }

    public final class CameraChangeListener implements h6.b_2.c_2 {
    }

    /**
     * Both outcomes clear isAnimatingCamera, so a cancelled animation no longer counts as movement
     * in dispatchCameraState.
     */
    public final class AnimationCallback implements h6.b_2.a_2 {
        @Override
        public void onFinish() {
            isAnimatingCamera = false;
        }

        @Override
        public void onCancel() {
            isAnimatingCamera = false;
        }
    }

    public final class CameraIdleListener implements h6.b_2.b_3 {
    }

    public final class MapClickListener implements h6.b_2.d_2 {
    }

    public final class MapLongClickListener implements h6.b_2.f_2 {
    }

    public final class PoiClickListener implements h6.c_2 {
    }
}

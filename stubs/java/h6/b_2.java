// Stand-in for Google's map object (GoogleMap) under the obfuscated name the app calls: keeps camera, viewport and listeners; draws nothing.
// Its my-location layer reads the device's position from Android's location manager.
package h6;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class b_2 {
    public final Delegate a = new Delegate();
    public final i6.f_2 uiSettings = new i6.f_2();
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    public int width, height;
    public boolean myLocationEnabled;
    public boolean trafficEnabled;
    public Object infoWindowAdapter;
    public Context context;
    private LocationListener locationUpdates;

    public CameraPosition c() { return camera; }

    // projection
    public h6.a_2 d() { return new h6.a_2(this); }

    // UI settings
    public h6.a_2 e() { return new h6.a_2(uiSettings); }

    public void a(h6.a_2 update) { b(update, 0, null); }

    public void b(h6.a_2 update, int durationMs, h6.a_2.Callback callback) {
        f(update);
        if (callback != null) callback.onFinish();
        if (a.idle != null) ((b_3) a.idle.a).onCameraIdle();
    }

    public void f(h6.a_2 update) {
        camera = ((h6.a_2.Move) update.a).apply(this);
        if (a.move != null) ((c_2) a.move.a).onCameraMove();
    }

    public void g(boolean enabled) { myLocationEnabled = enabled; }

    public void h(Object adapter) { infoWindowAdapter = adapter; }

    // getMyLocation: the newest fix an enabled provider has, or null
    public Location getMyLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (newest == null || l.getTime() > newest.getTime())) newest = l;
        }
        return newest;
    }

    // setOnMyLocationChangeListener: each new fix goes to the listener; null stops the updates
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationUpdates != null) manager.removeUpdates(locationUpdates);
        locationUpdates = listener == null ? null : listener::onMyLocationChange;
        if (listener != null) manager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0f, locationUpdates, Looper.getMainLooper());
    }

    /** My-location change listener. */
    public interface OnMyLocationChangeListener { void onMyLocationChange(Location location); }

    /** Camera move listener. */
    public interface c_2 { default void onCameraMove() {} }

    /** Animation callback (CancelableCallback). */
    public interface a_2 extends h6.a_2.Callback {}

    /** Camera idle listener. */
    public interface b_3 { default void onCameraIdle() {} }

    /** Map click listener. */
    public interface d_2 { default void onMapClick(LatLng point) {} }

    /** Map long-click listener. */
    public interface f_2 { default void onMapLongClick(LatLng point) {} }

    /** The map's delegate: holds the listeners and flags set through it. */
    public static final class Delegate {
        public h6.q_2 move;
        public h6.g_2 click;
        public h6.p_2 idle;
        public h6.n_2 longClick;
        public h6.o poiClick;
        public boolean resumed, loaded, gesturesEnabled = true;

        public void s() throws RemoteException { resumed = true; }
        public void x(h6.q_2 l) throws RemoteException { move = l; }
        public void b1(h6.g_2 l) throws RemoteException { click = l; }
        public void T(h6.p_2 l) throws RemoteException { idle = l; }
        public void x0(h6.n_2 l) throws RemoteException { longClick = l; }
        public void p1(h6.o l) throws RemoteException { poiClick = l; }
        public void k0() throws RemoteException { loaded = true; }
        public void q0(boolean enabled) throws RemoteException { gesturesEnabled = enabled; }
    }
}

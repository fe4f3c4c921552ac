// Stand-in for Google's map object (GoogleMap) under the obfuscated name the app calls: keeps camera, viewport and listeners; draws nothing.
package h6;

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

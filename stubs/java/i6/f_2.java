// Stand-in for Google's map UI-settings delegate under the obfuscated name the app calls: keeps the flags set on it.
package i6;

import android.os.RemoteException;

public final class f_2 {
    public boolean myLocationButtonEnabled = true, compassEnabled = true, toolbarEnabled = true, rotateEnabled = true;

    public void h0(boolean enabled) throws RemoteException { myLocationButtonEnabled = enabled; }
    public void R0() throws RemoteException { compassEnabled = false; }
    public void e1() throws RemoteException { toolbarEnabled = false; }
    public void G() throws RemoteException { rotateEnabled = false; }
}

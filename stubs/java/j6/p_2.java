// Stand-in for Google's RuntimeRemoteException under the obfuscated name the app calls.
package j6;

import android.os.RemoteException;

public final class p_2 extends RuntimeException {
    public p_2(RemoteException cause) {
        super(cause);
    }
}

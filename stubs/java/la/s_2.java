/* Stand-in for Firebase's notification params (obfuscated name kept): whether a push carries a notification payload. */
package la;

import android.os.Bundle;

public class s_2 {
    public final Bundle bundle;

    public s_2(Bundle bundle) {
        this.bundle = bundle;
    }

    public static boolean l(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"));
    }
}

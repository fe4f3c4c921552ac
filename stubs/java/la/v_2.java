/* Stand-in for Firebase's RemoteMessage (obfuscated name kept): a push message over its extras bundle. */
package la;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Map;

public class v_2 {
    public final Bundle p;
    public a_2 r;

    public v_2(Bundle extras) {
        p = extras;
    }

    /** The data payload: every string extra but the transport's own (google., gcm., from, message_type, collapse_key). */
    public Map<String, String> t0() {
        ArrayMap<String, String> data = new ArrayMap<>();
        for (String key : p.keySet()) {
            Object value = p.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** The notification payload: title and body. */
    public static class a_2 {
        public final String a;
        public final String b;

        public a_2(s_2 params) {
            a = params.bundle.getString("gcm.n.title");
            b = params.bundle.getString("gcm.n.body");
        }
    }
}

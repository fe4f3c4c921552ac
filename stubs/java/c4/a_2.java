// Stand-in for an SDK crash shield: an object that once threw is marked and skipped from then on.
package c4;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class a_2 {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private a_2() {
    }

    public static boolean b(Object object) {
        return crashing.contains(object);
    }

    public static void a(Throwable error, Object object) {
        crashing.add(object);
        Log.w("CrashShield", "disabled after error", error);
    }
}

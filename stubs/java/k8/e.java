/* Stand-in for the in-app-messaging SDK's component registry (obfuscated name kept): one instance per component class. */
package k8;

import java.util.HashMap;
import java.util.Map;

public final class e {
    private static final e INSTANCE = new e();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static e d() {
        return INSTANCE;
    }

    public synchronized <T> T b(Class<T> type) {
        try {
            if (!components.containsKey(type)) {
                components.put(type, type.getDeclaredConstructor().newInstance());
            }
            return type.cast(components.get(type));
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}

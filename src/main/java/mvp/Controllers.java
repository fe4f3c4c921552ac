package mvp;

import android.util.Log;

import creditinfo.CreditInfoController;

/**
 * Finds a screen's controller by name: for screen class FooActivity (or, failing that, one of its
 * superclasses) the class controllers.FooController, made with its no-arg constructor.
 */
public final class Controllers {
    private static final java.util.List<String> FRAMEWORK = java.util.Arrays.asList("base", "common", "ui", "activities", "baseui");

    private Controllers() {
    }

    public static String controllerName(Class<?> screen) {
        String name = screen.getSimpleName();
        if (name.endsWith("Activity")) {
            name = name.substring(0, name.length() - "Activity".length());
        }
        return "controllers." + name + "Controller";
    }

    private static boolean isFramework(Class<?> c) {
        String pkg = c.getPackage() == null ? "" : c.getPackage().getName();
        return FRAMEWORK.contains(pkg) || pkg.startsWith("android");
    }

    /** The screen's controller; a screen without one gets a controller that only handles back. */
    public static CreditInfoController<?> create(Class<?> screen) {
        for (Class<?> c = screen; c != null && !isFramework(c); c = c.getSuperclass()) {
            Class<?> found;
            try {
                found = Class.forName(controllerName(c));
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                return (CreditInfoController<?>) found.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + found.getName(), e);
            }
        }
        Log.w("Controllers", "no " + controllerName(screen) + ": back only");
        return new CreditInfoController<Object>() {
        };
    }
}

package checks;

/** Null and equality checks under the names the code calls them by. */
public final class Checks {
    private Checks() {
    }

    public static void checkParam(Object value, String name) {
        NullChecks.checkParam(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return NullChecks.areEqual(first, second);
    }
}

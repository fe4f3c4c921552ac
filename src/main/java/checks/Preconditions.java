package checks;

/** Null checks under the names the code calls them by. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        NullChecks.checkParameterNotNull(value, name);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        NullChecks.checkExpressionNotNull(value, expression);
    }
}

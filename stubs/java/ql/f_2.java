// Stand-in for an obfuscated Kotlin result: a failure holds its throwable (p).
package ql;

public final class f_2 {
    private f_2() {
    }

    public static Throwable a(Object result) {
        return result instanceof a_2 ? ((a_2) result).p : null;
    }

    public static final class a_2 {
        public final Throwable p;

        public a_2(Throwable exception) {
            this.p = exception;
        }
    }
}

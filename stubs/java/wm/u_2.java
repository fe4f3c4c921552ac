// Stand-in for Kotlin's null check of an unboxed enum parameter (0 stands for null), under its obfuscated name.
package wm;

public final class u_2 {
    private u_2() {
    }

    public static void g(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}

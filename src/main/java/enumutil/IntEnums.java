/* Ordinal of an enum kept as an int 1..n (0 stands for null and throws). */
package enumutil;

public final class IntEnums {
    private IntEnums() {
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}

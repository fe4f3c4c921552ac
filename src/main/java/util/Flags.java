package util;

/** Flag values: any non-zero flag is set. */
public final class Flags {
    private Flags() {
    }

    public static boolean isSet(int flag) {
        return flag != 0;
    }
}

// Stand-in for an obfuscated feature-flag holder of a Play-services library: every flag reads as off.
package a6;

public final class z8_2 {
    public static final z8_2 q = new z8_2();

    public Flags a() {
        return Flags.OFF;
    }

    /** The flag values; all false. */
    public static final class Flags {
        static final Flags OFF = new Flags();

        public Object a() {
            return Boolean.FALSE;
        }

        public Object t() {
            return Boolean.FALSE;
        }

        public Object x() {
            return Boolean.FALSE;
        }
    }
}

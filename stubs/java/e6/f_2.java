// Stand-in for an obfuscated Play-services feature list.
package e6;

public final class f_2 {
    public static final Object a = new Object();

    private f_2() {
    }
}

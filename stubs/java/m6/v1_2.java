// Stand-in for an obfuscated library flag holder.
package m6;

public final class v1_2 {
    public static final u1_2 b = new u1_2();

    private v1_2() {
    }
}

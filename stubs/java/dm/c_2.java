// Stand-in for an obfuscated Kotlin int range (first..last); t is the empty range, s the companion.
package dm;

public class c_2 {
    public static final a_2 s = new a_2();
    public static final c_2 t = new c_2(1, 0);
    public final int first;
    public final int last;

    public c_2(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public static final class a_2 {
    }
}

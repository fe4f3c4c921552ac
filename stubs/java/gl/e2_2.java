// Stand-in for an obfuscated coroutines-library default instance.
package gl;

public final class e2_2 implements i1_2 {
    public static Object t;
}

// Stand-in for an obfuscated coroutines base continuation: creates a continuation of itself.
package ul;

public abstract class a_2 implements kotlin.jvm.functions.Function2 {
    public abstract sl.d_2 i(sl.d_2 completion);
}

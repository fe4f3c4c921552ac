// Stand-in for Kotlin's lazy value under its obfuscated name (read with a()).
package ql;

public class g_2<T> extends lazy.LazyHolder<T> {
    public g_2(kotlin.jvm.functions.Function0<? extends T> initializer) {
        super(initializer);
    }
}

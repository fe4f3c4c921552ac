// Stand-in for Kotlin's lazy value under its obfuscated name (read with a()).
package ql;

public class j_2<T> extends lazy.LazyHolder<T> {
    public j_2(kotlin.jvm.functions.Function0<? extends T> initializer) {
        super(initializer);
    }
}

package core;

/** The lazy value under the name the code uses. */
public class LazyValue<T> extends lazy.LazyHolder<T> {
    public LazyValue(kotlin.jvm.functions.Function0<? extends T> initializer) {
        super(initializer);
    }
}

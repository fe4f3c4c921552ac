package core;

/** The lazy value under the name the code uses. */
public class SimpleLazy<T> extends lazy.LazyHolder<T> {
    public SimpleLazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        super(initializer);
    }
}

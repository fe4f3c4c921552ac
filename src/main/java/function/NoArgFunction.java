package function;

/** Kotlin's Function0 under the name the code uses. */
public interface NoArgFunction<R> extends kotlin.jvm.functions.Function0<R> {
}

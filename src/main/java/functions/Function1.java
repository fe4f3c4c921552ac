package functions;

/** Kotlin's Function1 under the name the code uses. */
public interface Function1<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}

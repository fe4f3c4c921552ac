package functions;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 whose body is apply(). */
public interface UnaryFunction<P, R> extends Function1<P, R> {
    R apply(P value);

    @Override
    default R invoke(P value) {
        return apply(value);
    }
}

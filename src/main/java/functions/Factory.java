package functions;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 whose body is create(). */
public interface Factory<P, R> extends Function1<P, R> {
    R create(P value);

    @Override
    default R invoke(P value) {
        return create(value);
    }
}

package functions;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 whose body is produce(). */
public interface Producer<R> extends Function0<R> {
    R produce();

    @Override
    default R invoke() {
        return produce();
    }
}

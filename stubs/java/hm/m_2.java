// Stand-in for an obfuscated coroutines "completed with cancellation handler" state.
package hm;

public final class m_2 {
    public final Object result;
    public final kotlin.jvm.functions.Function1 onCancellation;

    public m_2(Object result, kotlin.jvm.functions.Function1 onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}

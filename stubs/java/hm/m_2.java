// Stand-in for an obfuscated coroutines "completed with cancellation handler" state.
package hm;

public final class m_2 {
    public final Object result;
    public final yl.l_2 onCancellation;

    public m_2(Object result, yl.l_2 onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}

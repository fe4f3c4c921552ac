// Stand-in for an obfuscated library instance built with a kind.
package s8;

public final class u_2 implements gl.i1_2 {
    public final int kind;

    public u_2(int kind, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.kind = kind;
    }
}

// Stand-in for an obfuscated library instance built with a kind.
package s8;

public final class u_2 implements gl.i1_2 {
    public final int kind;

    public u_2(int kind, a6.a5_2 marker) {
        this.kind = kind;
    }
}

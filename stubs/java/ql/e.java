// Stand-in for Kotlin's Pair under its obfuscated name (p = first, q = second).
package ql;

public final class e<A, B> {
    public final A p;
    public final B q;

    public e(A first, B second) {
        this.p = first;
        this.q = second;
    }
}

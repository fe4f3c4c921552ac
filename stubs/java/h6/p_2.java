// Stand-in for a Google map listener wrapper under the obfuscated name the app calls: holds the listener.
package h6;

public final class p_2 {
    public final b_2.b_3 a;

    public p_2(b_2.b_3 a) {
        this.a = a;
    }
}

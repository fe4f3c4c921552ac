// Stand-in for a Google map listener wrapper under the obfuscated name the app calls: holds the listener.
package h6;

public final class q_2 {
    public final b_2.c_2 a;

    public q_2(b_2.c_2 a) {
        this.a = a;
    }
}

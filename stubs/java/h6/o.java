// Stand-in for Google's point-of-interest click listener wrapper under the obfuscated name the app calls: holds the listener.
package h6;

public final class o {
    public final c_2 a;

    public o(c_2 a) {
        this.a = a;
    }
}

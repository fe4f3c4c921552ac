// Stand-in for an obfuscated string helper (concatenation).
package n3;

public final class b_2 {
    private b_2() {
    }

    public static String f(String text, long value) {
        return text + value;
    }
}

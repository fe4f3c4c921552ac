// Stand-in for an obfuscated library helper (string concatenation; also used as a typed-null constructor marker).
package a6;

public final class a5_2 {
    private a5_2() {
    }

    public static String m(String text, int value) {
        return text + value;
    }
}

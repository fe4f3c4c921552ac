// Stand-in for an obfuscated card-scanner string helper: keeps only the digits.
package s3;

public final class i_2 {
    private i_2() {
    }

    public static String w(String text) {
        return text == null ? null : text.replaceAll("[^0-9]", "");
    }
}

package format;

/** Formats whole numbers as plain digits (no grouping, so the text parses back). */
public final class NumberFormatter {
    public static final NumberFormatter DEFAULT = new NumberFormatter();

    public String format(Integer value) {
        return String.valueOf(value);
    }
}

package app.notification;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/** Typefaces loaded from assets, kept by asset path so each font file is read once. */
public final class TypefaceCache {
    public static final Map<String, Typeface> cache = new HashMap<>();

    private TypefaceCache() {
    }
}

// Stand-in for an obfuscated Kotlin array helper: adds all elements to a collection.
package rl;

import java.util.Collection;
import java.util.Collections;

public final class b_2 {
    private b_2() {
    }

    public static Collection h0(Object[] elements, Collection destination) {
        Collections.addAll(destination, elements);
        return destination;
    }
}

// Stand-in for an obfuscated Kotlin empty set.
package rl;

import java.util.Collections;
import java.util.Set;

public final class i_2 {
    public static final Set p = Collections.emptySet();

    private i_2() {
    }
}

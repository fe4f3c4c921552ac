// A (start, count) range pair with public first and second (= android.util.Pair).
package common;

public class Pair<F, S> extends android.util.Pair<F, S> {
    public Pair(F first, S second) {
        super(first, second);
    }
}

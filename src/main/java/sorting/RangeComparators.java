// Orders (start, count) ranges by their start.
package sorting;

import common.Pair;

import java.util.Comparator;

public final class RangeComparators {
    /**
     * Compares only first (the start), so two ranges with equal starts but different counts
     * compare as equal.
     */
    public static final Comparator<Pair<Integer, Integer>> ASCENDING = (a, b) -> Integer.compare(a.first, b.first);
    /**
     * Swaps the arguments to reverse the order.
     */
    public static final Comparator<Pair<Integer, Integer>> DESCENDING = (a, b) -> Integer.compare(b.first, a.first);
}

/*
 * Orders kotlin.Pair values of numbers by the span second minus first, shortest first. Pairs with
 * equal spans compare as equal, so their relative order comes from the sort that uses this
 * comparator.
 */
package app.text;

import java.util.Comparator;

public final class IntervalLengthComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        kotlin.Pair left = (kotlin.Pair) obj;
        kotlin.Pair right = (kotlin.Pair) obj2;
        // Sorts by second minus first ascending: (2, 5) (length 3) comes before (0, 4) (length 4).
        return ((Number) left.getSecond()).intValue() - ((Number) left.getFirst()).intValue() - (((Number) right.getSecond()).intValue() - ((Number) right.getFirst()).intValue());
    }
}

package app.text;

import java.util.Comparator;

public final class IntervalLengthComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        kotlin.Pair left = (kotlin.Pair) obj;
        kotlin.Pair right = (kotlin.Pair) obj2;
        // Sorts by c minus b ascending: b=2,c=5 (length 3) comes before b=0,c=4 (length 4).
        return ((Number) left.getSecond()).intValue() - ((Number) left.getFirst()).intValue() - (((Number) right.getSecond()).intValue() - ((Number) right.getFirst()).intValue());
    }
}

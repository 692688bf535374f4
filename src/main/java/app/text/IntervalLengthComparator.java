package app.text;

import java.util.Comparator;

public final class IntervalLengthComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        h40.m_2 left = (h40.m_2) obj;
        h40.m_2 right = (h40.m_2) obj2;
        // Sorts by c minus b ascending: b=2,c=5 (length 3) comes before b=0,c=4 (length 4).
        return ((Number) left.c).intValue() - ((Number) left.b).intValue() - (((Number) right.c).intValue() - ((Number) right.b).intValue());
    }
}

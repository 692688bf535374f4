/*
 * Two-way mapping between datatransport Priority values and integers: DEFAULT is 0, VERY_LOW is 1
 * and HIGHEST is 2. The static block fills the map first and builds the sparse array from it, so
 * the two stay in step. Lookups that miss throw instead of returning a default.
 */
package priority.mapping;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;
import java.util.Iterator;

import app.format.EnumFormatter;

public final class PriorityMapping {
    public static final SparseArray<Priority> priorityByValue;
    public static final HashMap<Priority, Integer> valueByPriority;

    static {
        SparseArray array = new SparseArray();
        priorityByValue = array;
        HashMap hashMap = new HashMap();
        valueByPriority = hashMap;
        hashMap.put(Priority.DEFAULT, Integer.valueOf(0));
        hashMap.put(Priority.VERY_LOW, Integer.valueOf(1));
        hashMap.put(Priority.HIGHEST, Integer.valueOf(2));

        // HashMap iteration order is not fixed. SparseArray.append still accepts a key lower than
        // the last one, so the array ends up correct whatever order the keys come in.
        Iterator it = hashMap.keySet().iterator();
        while (it.hasNext()) {
            Priority priority = (Priority) it.next();
            array.append(((Integer) hashMap.get(priority)).intValue(), priority);
        }
    }

    /**
     * For example, 2 gives HIGHEST, while 3 or -1 throws IllegalArgumentException.
     */
    public static Priority fromValue(int value) {
        Priority priority = (Priority) priorityByValue.get(value);

        if (priority != null) {
            return priority;
        }

        throw new IllegalArgumentException(EnumFormatter.concat(value, "Unknown Priority for value "));
    }

    /**
     * A null priority is not in the map either, so it also throws IllegalStateException.
     */
    public static int toValue(Priority priority) {
        Integer num = (Integer) valueByPriority.get(priority);

        if (num != null) {
            return num.intValue();
        }

        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
}

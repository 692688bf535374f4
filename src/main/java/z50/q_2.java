/*
 * Keeps only the fields of b.o whose B() is true and indexes them by name in a LinkedHashMap. A
 * later field with a duplicate name replaces the earlier value but keeps the first position.
 */
package z50;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class q_2 implements w40.a_2 {
    public final z_2 b;

    public q_2(z_2 b) {
        this.b = b;
    }

    @Override
    public final Object invoke() {
        Iterable<c60.j_2> fields = (Iterable) b.o.getFields();
        ArrayList list = new ArrayList<>();
        for (Object field : fields) {
            if (((c60.j_2) field).B()) {
                list.add(field);
            }
        }
        int expectedSize = i40.h0_2.c(i40.q_2.p(list, 10));
        // The capacity is i40.h0_2.c of the filtered count, raised to at least 16.
        int capacity = expectedSize < 16 ? 16 : expectedSize;
        Map map = new LinkedHashMap<>(capacity);
        for (Object field : list) {
            map.put(((c60.j_2) field).getName(), field);
        }
        return map;
    }
}

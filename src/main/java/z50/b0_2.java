/*
 * Maps each element of i40.y_2.b through its c() method into a new list, presized with
 * i40.q_2.p(items, 10), and returns that list.
 */
package z50;

import java.util.ArrayList;

public final class b0_2 implements w40.a_2 {
    public final d0_2 b;

    public b0_2(d0_2 b) {
        this.b = b;
    }

    @Override
    public final Object invoke() {
        this.b.h.getClass();
        Iterable items = i40.y_2.b;
        ArrayList list = new ArrayList<>(i40.q_2.p(items, 10));
        for (c60.o_2 item : (Iterable<c60.o_2>) items) {
            list.add(item.c());
        }
        return list;
    }
}

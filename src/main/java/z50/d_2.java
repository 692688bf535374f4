/*
 * Collects the values of the owner's map that scope.b.a.d.a turns into non-null results, passes
 * the list through k70.a_2.b, and returns it as a v60.l_2 array. Null results are dropped.
 */
package z50;

import java.util.ArrayList;
import java.util.Map;

public final class d_2 implements w40.a_2 {
    public final e_2 b;

    public d_2(e_2 b) {
        this.b = b;
    }

    @Override
    public final Object invoke() {
        e_2 scope = this.b;
        d0_2 owner = scope.c;
        Iterable iterable = (Iterable) ((Map) b70.n_2.a(owner.k, d0_2.o[0])).values();
        ArrayList list = new ArrayList<>();
        for (e60.w_2 item : (Iterable<e60.w_2>) iterable) {
            a70.f0_2 created = scope.b.a.d.a(owner, item);
            if (created != null) {
                list.add(created);
            }
        }
        return (v60.l_2[]) k70.a_2.b(list).toArray(new v60.l_2[0]);
    }
}

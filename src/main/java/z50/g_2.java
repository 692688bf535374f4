/*
 * Turns each argument of the held annotation into a (name, value) pair and hands the list to
 * i40.i0_2.m. An argument without a name gets v50.d0_2.b. An argument whose value descriptor.d
 * returns null is left out, so no arguments give an empty list.
 */
package z50;

import java.util.ArrayList;

public final class g_2 implements w40.a_2 {
    public final h_2 b;

    public g_2(h_2 b) {
        this.b = b;
    }

    @Override
    public final Object invoke() {
        h_2 descriptor = this.b;
        Iterable iterable = descriptor.b.l();
        ArrayList list = new ArrayList<>();
        for (c60.b_2 argument : (Iterable<c60.b_2>) iterable) {
            l60.f_2 name = argument.getName();
            if (name == null) {
                name = v50.d0_2.b;
            }
            q60.g_2 value = descriptor.d(argument);
            h40.m_2 pair;
            if (value != null) {
                pair = new h40.m_2<>(name, value);
            } else {
                pair = null;
            }
            if (pair != null) {
                list.add(pair);
            }
        }
        return i40.i0_2.m(list);
    }
}

/*
 * Collects (name, lookup result) pairs. It parses each name with t60.d_2.c, turns it into a
 * fully-qualified name and a class reference, and looks that reference up in context.a.c with
 * owner.j. Names whose lookup returns null are left out. The pair list goes to i40.i0_2.m, whose
 * result is returned.
 */
package z50;

import java.util.ArrayList;
import java.util.Iterator;

public final class a0_2 implements w40.a_2 {
    public final d0_2 b;

    public a0_2(d0_2 b) {
        this.b = b;
    }

    @Override
    public final Object invoke() {
        d0_2 owner = this.b;
        y50.h_2 context = owner.i;
        context.a.l.a(owner.f.a.a);
        ArrayList list = new ArrayList<>();
        while (true) {
            Iterator iterator = i40.x_2.b;
            if (!iterator.hasNext()) {
                return i40.i0_2.m(list);
            }
            String name = (String) iterator.next();
            t60.d_2 jvmName = t60.d_2.c(name);
            // Slashes in the parsed name become dots, so a name read as a/b/C yields a.b.C. The
            // reference is then built from that name's parent and short name.
            l60.c_2 fqName = new l60.c_2(jvmName.a.replace('/', '.'));
            l60.b_2 classRef = new l60.b_2(fqName.b(), fqName.a.f());
            e60.w_2 found = e60.v_2.a(context.a.c, classRef, owner.j);
            h40.m_2 pair;
            if (found != null) {
                pair = new h40.m_2<>(name, found);
            } else {
                pair = null;
            }
            if (pair != null) {
                list.add(pair);
            }
        }
    }
}

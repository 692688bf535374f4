/*
 * Resolves every type parameter of the held class model through descriptor.k.b.a. It returns them
 * in getTypeParameters order, as a list presized with i40.q_2.p.
 */
package z50;

import java.util.ArrayList;

import m50.d1_2;

public final class k_2 implements w40.a_2 {
    public final m_2 b;

    public k_2(m_2 b) {
        this.b = b;
    }

    @Override
    public final Object invoke() {
        m_2 descriptor = this.b;
        c60.s_2 classModel = descriptor.i;
        Iterable typeParameters = classModel.getTypeParameters();
        ArrayList list = new ArrayList<>(i40.q_2.p(typeParameters, 10));
        for (c60.r_2 parameter : (Iterable<c60.r_2>) typeParameters) {
            d1_2 resolved = descriptor.k.b.a(parameter);
            // A null resolution is treated as impossible. It raises AssertionError naming the
            // parameter and class instead of adding null.
            if (resolved == null) {
                throw new AssertionError("Parameter " + parameter + " surely belongs to class " + classModel
                        + ", so it must be resolved");
            }
            list.add(resolved);
        }
        return list;
    }
}

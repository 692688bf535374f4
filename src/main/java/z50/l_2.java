/*
 * Returns g1_2.b applied to the held object, computed again on each invoke.
 */
package z50;

import m50.g1_2;

public final class l_2 implements w40.a_2 {
    public final m_2 b;

    public l_2(m_2 b) {
        this.b = b;
    }

    @Override
    public final Object invoke() {
        return g1_2.b(b);
    }
}

/*
 * Touches descriptor.h.a.w only when s60.e_2.f(descriptor) is non-null, and always returns null.
 */
package z50;

public final class i_2 implements w40.a_2 {
    public final m_2 b;

    public i_2(m_2 b) {
        this.b = b;
    }

    @Override
    public final Object invoke() {
        m_2 descriptor = this.b;
        if (s60.e_2.f(descriptor) != null) {
            // getClass() throws NullPointerException when w is null.
            descriptor.h.a.w.getClass();
        }
        return null;
    }
}

/*
 * Stateless singleton function. For a type argument it reads L0().n() and returns it only when it
 * is an m50.e_2, otherwise null.
 */
package z50;

public final class v0_2 implements w40.l_2 {
    public static final v0_2 b = new v0_2();

    @Override
    public final Object invoke(Object o) {
        c70.i0_2 type = (c70.i0_2) o;
        // The static x0_2.p is read and its value dropped.
        int ignored = x0_2.p;
        m50.h_2 descriptor = type.L0().n();
        if (descriptor instanceof m50.e_2) {
            return (m50.e_2) descriptor;
        }
        return null;
    }
}

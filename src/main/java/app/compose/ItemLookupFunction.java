package app.compose;

/**
 * The Integer argument is unboxed, so null throws NullPointerException.
 */
public final class ItemLookupFunction implements w40.p_2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        return ((n2.o_2) o).X((Integer) o1);
    }
}

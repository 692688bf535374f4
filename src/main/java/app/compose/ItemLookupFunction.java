/*
 * Casts its arguments to IntrinsicMeasurable and Integer, then returns the result of X for that
 * integer.
 */
package app.compose;

public final class ItemLookupFunction implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        return ((androidx.compose.ui.layout.IntrinsicMeasurable) o).X((Integer) o1);
    }
}

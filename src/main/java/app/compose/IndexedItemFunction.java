/*
 * Casts its arguments to IntrinsicMeasurable and Integer, then returns the result of Y for that
 * integer.
 */
package app.compose;

public final class IndexedItemFunction implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        return ((androidx.compose.ui.layout.IntrinsicMeasurable) o).Y((Integer) o1);
    }
}

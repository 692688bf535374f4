/*
 * Restart lambda that redraws BatchDownloadDialogKt.DownloadItemInfo for one item, its selected
 * state and two numbers, sending row actions to the stored Function1, when Compose calls it with a
 * Composer.
 */
package app.download2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeFlagsLambda implements Function2 {
    public final BatchDownloadData item;
    public final boolean selected;
    public final int firstNumber;
    public final int secondNumber;
    public final Function1 onAction;
    public final int changed;

    public ComposeFlagsLambda(BatchDownloadData batchDownloadData, boolean selected, int firstNumber, int secondNumber, Function1 function1, int changed) {
        this.item = batchDownloadData;
        this.selected = selected;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.onAction = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed mask captured at construction is ORed with 1 before updateChangedFlags: a
        // stored 6 becomes 7, while a stored 7 stays 7 because its low bit is already set.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BatchDownloadDialogKt.DownloadItemInfo(this.item, this.selected, this.firstNumber, this.secondNumber, this.onAction, composer, flags);
        return Unit.INSTANCE;
    }
}

/*
 * Handles the choice of an enhance option: the index and the current item go to onApplyEnhance,
 * after which the sheet is hidden and the selection is cleared.
 */
package app.enhance2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.download.results.PhotoEnhanceResult;

public final class MediaSelectionCallback implements Function1 {
    public final Function2 onApplyEnhance;
    public final PhotoEnhanceResult currentItem;
    public final MutableState sheetVisibleState;
    public final MutableState selectionState;

    public MediaSelectionCallback(Function2 onApplyEnhance, PhotoEnhanceResult currentItem, MutableState sheetVisibleState, MutableState selectionState) {
        this.onApplyEnhance = onApplyEnhance;
        this.currentItem = currentItem;
        this.sheetVisibleState = sheetVisibleState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object p1) {
        Integer it = (Integer) p1;
        Function2 function2 = onApplyEnhance;
        // The callback runs before the two state writes, so while it runs the sheet still reads as
        // visible and the old selection remains.
        function2.invoke(it, currentItem);
        Boolean bool = Boolean.FALSE;
        sheetVisibleState.setValue(bool);
        selectionState.setValue(null);
        return Unit.INSTANCE;
    }
}

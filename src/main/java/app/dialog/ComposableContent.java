/*
 * A Function2 that composes the bottom sheet's ShowSheetContent1 with the given Composer, passing
 * flags from updateChangedFlags(1) and ignoring the second argument. It holds only the sheet, so
 * every call redraws that same sheet's content.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableContent implements Function2 {
    public final CustomBottomSheet sheet;

    public ComposableContent(CustomBottomSheet customBottomSheet, int changed) {
        this.sheet = customBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        this.sheet.ShowSheetContent1(composer, changed);
        return Unit.INSTANCE;
    }
}

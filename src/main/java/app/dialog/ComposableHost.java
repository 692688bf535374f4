/*
 * Composes the sheet's content unless the composer allows it to be skipped.
 */
package app.dialog;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableHost implements Function2 {
    public final CustomBottomSheet sheet;

    public ComposableHost(CustomBottomSheet customBottomSheet) {
        this.sheet = customBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is the changed int. For 3 the test is (true, 1) and the content
        // runs; for 2 it is (false, 0), and shouldExecute may return false, which ends the group
        // without redrawing.
        int intValue = (Integer) obj2;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            this.sheet.ShowSheetContent1(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

package app.dialog;

import androidx.compose.runtime.Composer;

import functions.Function2;
import lang.Unit;

public final class ComposableHost implements Function2 {
    public final CustomBottomSheet sheet;

    public ComposableHost(CustomBottomSheet customBottomSheet) {
        this.sheet = customBottomSheet;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // When C returns false, the sheet body is skipped and l() is called instead.
        if (composer.C(intValue & 1, (intValue & 3) != 2)) {
            this.sheet.ShowSheetContent(composer, 0);
        } else {
            composer.l();
        }
        return Unit.INSTANCE;
    }
}

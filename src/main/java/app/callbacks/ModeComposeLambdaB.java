/*
 * Composable body that chooses between two dialog contents by mode. Mode 0 draws InvalidUrlContent
 * from ParseDialogContentKt, and any other mode draws the welfare info dialog. The first
 * constructor argument is dropped, p2 is read only to unbox it, and each branch passes
 * updateChangedFlags(1).
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import welfare.ui.WelfareInfoDialogComposeKt;

public final class ModeComposeLambdaB implements kotlin.jvm.functions.Function2 {
    public final int mode;

    public ModeComposeLambdaB(int i, int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (mode) {
            case 0:
                ParseDialogContentKt.InvalidUrlContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            default:
                WelfareInfoDialogComposeKt.welfareInfoDialog(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}

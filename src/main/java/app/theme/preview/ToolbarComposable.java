/*
 * Compose callback whose kind picks one of two composables that take no data. Kind 0 draws the VIP
 * badge from ThemePreviewPage, and any other kind shows the retain dialog from WelfareDialogKt2.
 */
package app.theme.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import welfare.ui.WelfareDialogKt2;

import kotlin.jvm.functions.Function2;

public final class ToolbarComposable implements Function2 {
    public final int kind;

    /**
     * Only kind is stored. changedFlags is ignored, and both branches pass updateChangedFlags(1)
     * whatever invoke receives.
     */
    public ToolbarComposable(int changedFlags, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ThemePreviewPage.VipBadge(composer, changed);

                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                WelfareDialogKt2.showRetainDialog(composer, changed);

                return Unit.INSTANCE;
            }
        }
    }
}

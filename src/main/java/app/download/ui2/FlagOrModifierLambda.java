/*
 * Composable content lambda that holds a boolean and one target whose type depends on the variant:
 * a Function0 for DownloadGuideDialog or a Modifier for SelectAllButton. invoke switches on the
 * variant and passes the boolean to whichever composable it renders.
 */
package app.download.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.download2.BatchDownloadDialogKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlagOrModifierLambda implements Function2 {
    public final int variant;
    public final boolean flag;
    /**
     * Must be a Function0 when variant is 0 and a Modifier otherwise. The constructor accepts any
     * object, so a mismatch only shows up at invoke.
     */
    public final Object target;

    public FlagOrModifierLambda(boolean flag, Object target, int flags, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.target = target;
    }

    /**
     * Variant 0 renders DownloadGuideDialog with RecomposeScopeImplKt.updateChangedFlags(49), and any other variant renders
     * SelectAllButton with RecomposeScopeImplKt.updateChangedFlags(1). A target of the wrong type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Function0 action = (Function0) this.target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // DownloadGuideDialog takes the flags and composer first and the action and
                // boolean last, unlike SelectAllButton below, which takes the boolean first.
                DownloadGuideDialogKt.DownloadGuideDialog(RecomposeScopeImplKt.updateChangedFlags(49), composer, action, this.flag);
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.target;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                BatchDownloadDialogKt.SelectAllButton(this.flag, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}

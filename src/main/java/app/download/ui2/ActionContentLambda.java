package app.download.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContentLambda implements Function2 {
    public final Function0 action;

    public ActionContentLambda(int flags, Function0 action) {
        this.action = action;
    }

    /**
     * Renders GuideHeader with the stored action. The value handed to RecomposeScopeImplKt.updateChangedFlags is fixed at 1 and
     * does not come from the caller.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        DownloadGuideDialogKt.GuideHeader(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

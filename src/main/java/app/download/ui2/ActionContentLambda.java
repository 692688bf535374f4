package app.download.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import h40.Unit;

import w40.Function0;
import w40.Function2;

public final class ActionContentLambda implements Function2 {
    public final Function0 action;

    public ActionContentLambda(int flags, Function0 action) {
        this.action = action;
    }

    /**
     * Renders GuideHeader with the stored action. The value handed to t2_2.b is fixed at 1 and
     * does not come from the caller.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        DownloadGuideDialogKt.GuideHeader(this.action, composer, t2_2.b(1));
        return Unit.INSTANCE;
    }
}

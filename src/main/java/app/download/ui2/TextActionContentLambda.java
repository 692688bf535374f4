package app.download.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextActionContentLambda implements Function2 {
    public final boolean flag;
    public final String text;
    public final Function0 action;

    public TextActionContentLambda(int flags, String text, Function0 action, boolean flag) {
        this.flag = flag;
        this.text = text;
        this.action = action;
    }

    /**
     * GuideItem takes the RecomposeScopeImplKt.updateChangedFlags(7) value and the composer first, then text and action. The
     * boolean comes last, although it is first in the constructor.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        DownloadGuideScreenKt.GuideItem(RecomposeScopeImplKt.updateChangedFlags(7), composer, this.text, this.action, this.flag);
        return Unit.INSTANCE;
    }
}

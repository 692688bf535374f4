package app.download.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import h40.Unit;

import w40.Function0;
import w40.Function2;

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
     * GuideItem takes the t2_2.b(7) value and the composer first, then text and action. The
     * boolean comes last, although it is first in the constructor.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        DownloadGuideScreenKt.GuideItem(t2_2.b(7), composer, this.text, this.action, this.flag);
        return Unit.INSTANCE;
    }
}

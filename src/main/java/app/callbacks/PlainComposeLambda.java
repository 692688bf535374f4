package app.callbacks;

import androidx.compose.runtime.Composer;

public final class PlainComposeLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // The tutorial content is drawn only when this check passes; otherwise composer.skipToGroupEnd() runs
        // instead.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ParseDialogContentKt.TutorialContent(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}

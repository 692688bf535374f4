package app.callbacks;

import androidx.compose.runtime.Composer;

public final class PlainComposeLambda implements w40.p_2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // The tutorial content is drawn only when this check passes; otherwise composer.l() runs
        // instead.
        if (composer.C(changed & 1, (changed & 3) != 2)) {
            ParseDialogContentKt.TutorialContent(composer, 0);
        } else {
            composer.l();
        }
        return h40.d0_2.a;
    }
}

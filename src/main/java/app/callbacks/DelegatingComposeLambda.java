package app.callbacks;

import androidx.compose.runtime.Composer;

public final class DelegatingComposeLambda implements kotlin.jvm.functions.Function2 {
    public final ComposeTabPage page;

    public DelegatingComposeLambda(ComposeTabPage page) {
        this.page = page;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // The page content is drawn with flags 0 only when this check passes; otherwise
        // composer.skipToGroupEnd() runs instead.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            this.page.renderContent(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}

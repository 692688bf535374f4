package app.callbacks;

import androidx.compose.runtime.Composer;

public final class DelegatingComposeLambdaB implements kotlin.jvm.functions.Function2 {
    public final ComposeDownloadPage page;

    public DelegatingComposeLambdaB(ComposeDownloadPage page) {
        this.page = page;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // The page is drawn with flags 0 only when the check passes. When it fails, composer.skipToGroupEnd()
        // is called.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            this.page.renderContent(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}

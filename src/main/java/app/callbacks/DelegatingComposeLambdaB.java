package app.callbacks;

import androidx.compose.runtime.Composer;

public final class DelegatingComposeLambdaB implements w40.p_2 {
    public final ComposeDownloadPage page;

    public DelegatingComposeLambdaB(ComposeDownloadPage page) {
        this.page = page;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // The page is drawn with flags 0 only when the check passes. When it fails, composer.l()
        // is called.
        if (composer.C(changed & 1, (changed & 3) != 2)) {
            this.page.renderContent(composer, 0);
        } else {
            composer.l();
        }
        return h40.d0_2.a;
    }
}

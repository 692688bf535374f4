package app.callbacks;

import androidx.compose.runtime.Composer;

public final class DelegatingComposeLambda implements w40.p_2 {
    public final ComposeTabPage page;

    public DelegatingComposeLambda(ComposeTabPage page) {
        this.page = page;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // The page content is drawn with flags 0 only when this check passes; otherwise
        // composer.l() runs instead.
        if (composer.C(changed & 1, (changed & 3) != 2)) {
            this.page.renderContent(composer, 0);
        } else {
            composer.l();
        }
        return h40.d0_2.a;
    }
}

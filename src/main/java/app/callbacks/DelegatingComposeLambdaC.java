package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

public final class DelegatingComposeLambdaC implements w40.p_2 {
    public final ComposeDownloadPage page;

    /**
     * The int argument is ignored.
     */
    public DelegatingComposeLambdaC(ComposeDownloadPage page, int i) {
        this.page = page;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags are always t2_2.b(1), independent of p2.
        int flags = t2_2.b(1);
        this.page.renderContent(composer, flags);
        return h40.d0_2.a;
    }
}

/*
 * Composable wrapper that renders a ComposeDownloadPage. The int constructor argument is
 * discarded, and p2 is unboxed only to be dropped. As a result, each invocation renders the page
 * with the same flag value whatever the caller passed.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DelegatingComposeLambdaC implements kotlin.jvm.functions.Function2 {
    public final ComposeDownloadPage page;

    public DelegatingComposeLambdaC(ComposeDownloadPage page, int i) {
        this.page = page;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags are always RecomposeScopeImplKt.updateChangedFlags(1), independent of p2.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        this.page.renderContent(composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}

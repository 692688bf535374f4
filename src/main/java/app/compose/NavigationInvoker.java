/*
 * Asks a captured ScreenHost to render a captured ScreenSpec, using the Composer from invoke's
 * first argument and ignoring the second.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NavigationInvoker implements kotlin.jvm.functions.Function2 {

    /**
     * The receiver of render rather than an argument, so a different host instance changes which
     * implementation draws the screen.
     */
    public final ScreenHost navigator;

    public final ScreenSpec screen;

    public NavigationInvoker(ScreenHost navigator, ScreenSpec screen, int extraFlags) {
        this.navigator = navigator;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The constructor's extraFlags is not kept. render always receives RecomposeScopeImplKt.updateChangedFlags(1).
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        navigator.render(screen, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}

package app.compose;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

public final class NavigationInvoker implements app.functions.Function2 {

    public final ScreenHost navigator;

    public final ScreenSpec screen;

    public NavigationInvoker(ScreenHost navigator, ScreenSpec screen, int extraFlags) {
        this.navigator = navigator;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        j_2 composer = (j_2) p1;
        // The constructor's extraFlags is not kept. render always receives t2_2.b(1).
        int flags = t2_2.b(1);
        navigator.render(screen, composer, flags);
        return app.core.Unit.INSTANCE;
    }
}

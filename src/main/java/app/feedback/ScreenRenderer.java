package app.feedback;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import w40.p_2;

public final class ScreenRenderer
implements p_2 {
    public final FeedbackDialog screen;

    public ScreenRenderer(FeedbackDialog screen, int flags) {
        this.screen = screen;
    }

    /**
     * Delegates to the screen's Content, passing t2_2.b(1) as the changed value on every call.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        j_2 composer = (j_2) object;
        int changed = t2_2.b(1);
        this.screen.Content(composer, changed);
        return d0_2.a;
    }
}

package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

public final class StaticComposeLambda implements w40.p_2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        ParseDialogContentKt.InvalidUrlContent(composer, t2_2.b(1));
        return h40.d0_2.a;
    }
}

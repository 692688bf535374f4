package app.fendaren;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.fragment.app.FragmentActivity;

public final class ActivityComposeLambda implements w40.p_2 {
    public final FragmentActivity activity;
    public final w40.a_2 callback;

    /**
     * The trailing int is ignored.
     */
    public ActivityComposeLambda(FragmentActivity activity, w40.a_2 callback, int i) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags are always t2_2.b(1), whatever p2 holds.
        int flags = t2_2.b(1);
        FloatingPermissionDialog.PermissionDialogContent(this.activity, this.callback, composer, flags);
        return h40.d0_2.a;
    }
}

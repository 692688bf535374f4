package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import welfare.ui.WelfareInfoDialogComposeKt;

public final class ModeComposeLambdaB implements w40.p_2 {
    public final int mode;

    /**
     * The first int is ignored. Mode 0 shows the invalid URL content; any other value shows the
     * welfare info dialog.
     */
    public ModeComposeLambdaB(int i, int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (mode) {
            case 0:
                ParseDialogContentKt.InvalidUrlContent(composer, t2_2.b(1));
                return h40.d0_2.a;
            default:
                WelfareInfoDialogComposeKt.welfareInfoDialog(composer, t2_2.b(1));
                return h40.d0_2.a;
        }
    }
}

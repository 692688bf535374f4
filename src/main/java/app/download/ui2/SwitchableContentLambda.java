package app.download.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.runtime.w1_2;

import app.dialog.ReasonSheetContent;

import h40.Unit;

import java.util.List;

import w40.Function1;
import w40.Function2;

/**
 * The variant decides how first and second are cast, so they must match it or invoke throws
 * ClassCastException.
 */
public final class SwitchableContentLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;

    public SwitchableContentLambda(int flags, Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Variant 0 expects a List and a Function1 for GuideScreen. Any other variant expects w1_2
     * state and a modifier for SearchField, with 1 and 7 passed to t2_2.b.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                List list = (List) this.first;
                Function1 onSelect = (Function1) this.second;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                DownloadGuideDialogKt.GuideScreen(list, onSelect, composer, t2_2.b(1));
                return Unit.INSTANCE;
            default:
                w1_2 state = (w1_2) this.first;
                androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2) this.second;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ReasonSheetContent.SearchField(state, modifier, composer2, t2_2.b(7));
                return Unit.INSTANCE;
        }
    }
}

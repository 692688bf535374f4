/*
 * Composable content lambda that holds two untyped values and a variant, and on invoke renders
 * either GuideScreen or ReasonSheetContent.SearchField with them. The constructor checks nothing,
 * so the types of first and second must match the variant the caller chooses.
 */
package app.download.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import app.dialog.ReasonSheetContent;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchableContentLambda implements Function2 {
    public final int variant;
    /**
     * A List in variant 0 and a MutableState in any other variant.
     */
    public final Object first;
    /**
     * A Function1 in variant 0 and a Modifier in any other variant. A mismatch throws
     * ClassCastException at invoke.
     */
    public final Object second;

    public SwitchableContentLambda(int flags, Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Variant 0 expects a List and a Function1 for GuideScreen. Any other variant expects MutableState
     * state and a modifier for SearchField, with 1 and 7 passed to RecomposeScopeImplKt.updateChangedFlags.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                List list = (List) this.first;
                Function1 onSelect = (Function1) this.second;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // This is the same GuideScreen that CreditOptionsContent calls, but here the items
                // and callback come from the caller instead of the GuideDefaults list.
                DownloadGuideDialogKt.GuideScreen(list, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                MutableState state = (MutableState) this.first;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ReasonSheetContent.SearchField(state, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}

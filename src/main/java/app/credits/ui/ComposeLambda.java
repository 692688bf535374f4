/*
 * Composable callback that picks one of two calls by kind. Kind 0 calls CreditsHistoryScreen's
 * HistoryContent for a CreditsHistoryViewModel, and any other kind calls
 * BatchDownloadTipsKt.BrowserDownloadButton for a Modifier. The untyped target is cast to the type
 * the chosen branch needs, so kind and target must agree or the cast throws ClassCastException.
 */
package app.credits.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.batchdownload.BatchDownloadTipsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Function0 action;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer;
        switch (this.kind) {
            default: {
                androidx.compose.ui.Modifier d_22 = (androidx.compose.ui.Modifier)this.target;
                composer = (Composer)object;
                ((Number)object2).intValue();
                int n2 = RecomposeScopeImplKt.updateChangedFlags(1);
                BatchDownloadTipsKt.BrowserDownloadButton(n2, composer, d_22, this.action);
                return Unit.INSTANCE;
            }
            // Case 0 has no body and falls out of the switch to the history-content call below,
            // while every other kind returns from the default branch first.
            case 0: 
        }
        CreditsHistoryViewModel creditsHistoryViewModel = (CreditsHistoryViewModel)this.target;
        composer = (Composer)object;
        ((Number)object2).intValue();
        int n3 = RecomposeScopeImplKt.updateChangedFlags(1);
        CreditsHistoryScreen.INSTANCE.HistoryContent(creditsHistoryViewModel, this.action, composer, n3);
        return Unit.INSTANCE;
    }

    public ComposeLambda(Object object, Function0 function0, int n2, int n3) {
        this.kind = n3;
        this.target = object;
        this.action = function0;
    }
}

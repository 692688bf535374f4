/*
 * Composable callback that calls Content on the stored CreditsPurchaseActivity with the given
 * Composer, so the activity's UI can be used where a two-argument composable function is expected.
 */
package app.credits.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsPurchaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreditsPurchaseContentLambda implements Function2 {
    public final CreditsPurchaseActivity activity;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // The second argument is cast but its value is dropped, and the flags are always derived
        // from 1.
        int n2 = RecomposeScopeImplKt.updateChangedFlags(1);
        this.activity.Content(composer, n2);
        return Unit.INSTANCE;
    }

    public CreditsPurchaseContentLambda(CreditsPurchaseActivity creditsPurchaseActivity, int n2) {
        this.activity = creditsPurchaseActivity;
    }
}

/*
 * Composable callback that passes a CreditsItem, its enabled flag and its click handler to
 * CreditsPurchaseScreenKt.CreditPackCard, with flags built from 1.
 */
package app.credits.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CreditsItemLambda implements Function2 {
    public final CreditsItem item;
    /**
     * This class never checks the flag; it is handed on unchanged, so CreditPackCard decides what
     * being disabled means.
     */
    public final boolean enabled;
    public final Function0 onClick;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        int n2 = RecomposeScopeImplKt.updateChangedFlags(1);
        CreditsPurchaseScreenKt.CreditPackCard(this.item, this.enabled, this.onClick, composer, n2);
        return Unit.INSTANCE;
    }

    public CreditsItemLambda(CreditsItem creditsItem, boolean bl2, Function0 function0, int n2) {
        this.item = creditsItem;
        this.enabled = bl2;
        this.onClick = function0;
    }
}

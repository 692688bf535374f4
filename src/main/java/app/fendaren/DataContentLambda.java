/*
 * Composable content lambda that, by caseId, draws either FendaRenKt.guideAnimation with the
 * captured modifier and a List, or PremiumScreenKt2.PlanSelector with the captured data as a
 * VipViewModel. The second invoke argument is never read. Each branch passes its own fixed value
 * from RecomposeScopeImplKt.updateChangedFlags, 7 for the guide and 1 for the plan selector, and
 * the flags constructor argument is not stored.
 */
package app.fendaren;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.purchase.ui.PremiumScreenKt2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.purchase.screens.VipViewModel;

public final class DataContentLambda implements Function2 {

    public final int caseId;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Must match caseId: a List for 0 and a VipViewModel for any other id. A mismatch throws
     * ClassCastException inside invoke.
     */
    public final Object data;

    public DataContentLambda(androidx.compose.ui.Modifier modifier, Object data, int flags, int caseId) {
        this.caseId = caseId;
        this.modifier = modifier;
        this.data = data;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        int caseId = this.caseId;

        switch (caseId) {
            case 0:
                Composer composer0 = (Composer) object0;
                // guideAnimation takes the modifier first; PlanSelector below takes the view model
                // first. The argument orders differ.
                int i2 = RecomposeScopeImplKt.updateChangedFlags(7);
                FendaRenKt.guideAnimation(this.modifier, (List) this.data, composer0, i2);
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) object0;
                int i4 = RecomposeScopeImplKt.updateChangedFlags(1);
                PremiumScreenKt2.PlanSelector((VipViewModel) this.data, this.modifier, composer, i4);
                return Unit.INSTANCE;
        }
    }
}

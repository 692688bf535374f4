package welfare.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WelfarePreview implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).getClass();
        // The changed argument is only checked to be a non-null Integer; RewardsHeader always gets
        // RecomposeScopeImplKt.updateChangedFlags(1).
        WelfareScreens.RewardsHeader(comp, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

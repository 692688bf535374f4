/*
 * One (Composer, Int) class serves two contents, picked by the id given at construction. An id of
 * 0 draws CreationsScreenKt.ErrorRetry with a captured Function0. Any other value draws
 * MemberCenterComposeKt.EntitlementSection with a captured Modifier.
 */
package aigc.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.membercenter.ui.MemberCenterComposeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchableContentLambda implements Function2 {
    public final int classId;
    public final Object captured;

    /**
     * The first int is not stored; the second picks the branch. The captured object must be a
     * Function0 for 0 and a Modifier otherwise, or the cast in invoke throws ClassCastException.
     */
    public SwitchableContentLambda(int i, int i2, Object obj) {
        this.classId = i2;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Function0 function0 = (Function0) this.captured;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CreationsScreenKt.ErrorRetry(function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.captured;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                MemberCenterComposeKt.EntitlementSection(modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}

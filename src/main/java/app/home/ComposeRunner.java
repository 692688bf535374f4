/*
 * Dispatches on kind between two composable buttons and a slot-table callback. The first
 * constructor stores a Modifier and an action, and kinds 0 and 1 cast them back to render
 * HavingTroubleButton or MemberCenterButton. The second constructor fixes kind at 2 and stores an
 * l1.m_2 and a t3_2. invoke then reads obj as an Integer index and branches on the runtime type of
 * obj2. Both fields are typed Object, so a kind that does not match the constructor used fails
 * with ClassCastException.
 */
package app.home;

import androidx.compose.runtime.k3_2;
import androidx.compose.runtime.m3_2;
import androidx.compose.runtime.s2_2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.t3_2;

import app.membercenter.ui.MemberCenterComposeKt;

public final class ComposeRunner implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object modifier;
    public final Object content;

    /**
     * Only a kind of 0 or 1 fits the Modifier and action stored here. Any other i2 reaches the
     * default branch, where the casts throw.
     */
    public ComposeRunner(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 function0, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.modifier;
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.content;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    InsHomeScreenKt.HavingTroubleButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, function0);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) this.modifier;
                    kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) this.content;
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    MemberCenterComposeKt.MemberCenterButton(RecomposeScopeImplKt.updateChangedFlags(1), composer2, modifier2, function02);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    l1.m_2 manager = (l1.m_2) this.modifier;
                    t3_2 slotTable = (t3_2) this.content;
                    // Unboxing throws NullPointerException when obj is null.
                    int index = (Integer) obj;
                    // The type checks are tried in order and at most one runs. An obj2 that
                    // matches none of them is ignored, and Unit is still returned.
                    if (obj2 instanceof androidx.compose.runtime.i_2) {
                        androidx.compose.runtime.i_2 observer = (androidx.compose.runtime.i_2) obj2;
                        manager.f.b(observer);
                    } else if (obj2 instanceof k3_2) {
                        k3_2 holder = (k3_2) obj2;
                        if (!(holder.a instanceof m3_2)) {
                            // The slot-table call comes before manager.d here, just as it comes
                            // before d() in the s2_2 branch.
                            androidx.compose.runtime.t_2.h(slotTable, index, obj2);
                            manager.d(holder);
                        }
                    } else if (obj2 instanceof s2_2) {
                        androidx.compose.runtime.t_2.h(slotTable, index, obj2);
                        ((s2_2) obj2).d();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    public ComposeRunner(l1.m_2 manager, t3_2 slotTable) {
        this.kind = 2;
        this.modifier = manager;
        this.content = slotTable;
    }
}

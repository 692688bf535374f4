package app.home;

import androidx.compose.runtime.k3_2;
import androidx.compose.runtime.m3_2;
import androidx.compose.runtime.s2_2;
import androidx.compose.runtime.t2_2;
import androidx.compose.runtime.t3_2;

import app.membercenter.ui.MemberCenterComposeKt;

/**
 * Kinds 0 and 1 render a button. Kind 2 handles one indexed value against slotTable.
 */
public final class ComposeRunner implements w40.p_2 {
    public final int kind;
    public final Object modifier;
    public final Object content;

    /**
     * Pass i2 as 0 or 1 only. A value of 2 or more reaches the default branch, whose casts to
     * l1.m_2 and t3_2 then throw.
     */
    public ComposeRunner(androidx.compose.ui.d_2 modifier, w40.a_2 function0, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2) this.modifier;
                    w40.a_2 function0 = (w40.a_2) this.content;
                    androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
                    ((Integer) obj2).getClass();
                    InsHomeScreenKt.HavingTroubleButton(t2_2.b(1), composer, modifier, function0);
                    return h40.d0_2.a;
                }
            case 1:
                {
                    androidx.compose.ui.d_2 modifier2 = (androidx.compose.ui.d_2) this.modifier;
                    w40.a_2 function02 = (w40.a_2) this.content;
                    androidx.compose.runtime.j_2 composer2 = (androidx.compose.runtime.j_2) obj;
                    ((Integer) obj2).getClass();
                    MemberCenterComposeKt.MemberCenterButton(t2_2.b(1), composer2, modifier2, function02);
                    return h40.d0_2.a;
                }
            default:
                {
                    l1.m_2 manager = (l1.m_2) this.modifier;
                    t3_2 slotTable = (t3_2) this.content;
                    // obj must be a non-null Integer. Unboxing null throws NullPointerException.
                    int index = (Integer) obj;
                    if (obj2 instanceof androidx.compose.runtime.i_2) {
                        androidx.compose.runtime.i_2 observer = (androidx.compose.runtime.i_2) obj2;
                        manager.f.b(observer);
                    } else if (obj2 instanceof k3_2) {
                        k3_2 holder = (k3_2) obj2;
                        // A k3_2 whose a field is an m3_2 is skipped entirely. Otherwise t_2.h
                        // runs before manager.d.
                        if (!(holder.a instanceof m3_2)) {
                            androidx.compose.runtime.t_2.h(slotTable, index, obj2);
                            manager.d(holder);
                        }
                    } else if (obj2 instanceof s2_2) {
                        androidx.compose.runtime.t_2.h(slotTable, index, obj2);
                        ((s2_2) obj2).d();
                    }
                    // Values of any other type are left untouched.
                    return h40.d0_2.a;
                }
        }
    }

    /**
     * Always selects kind 2, matching the casts in the default branch.
     */
    public ComposeRunner(l1.m_2 manager, t3_2 slotTable) {
        this.kind = 2;
        this.modifier = manager;
        this.content = slotTable;
    }
}

/*
 * Replays BottomDialogKt.BottomDialog with the captured checked state, container color, content
 * slot, dismiss callback, enabled and visible. It makes the same call as SwitchContent with the
 * same field layout; the Composer comes from invoke and the changed flags come from flags with the
 * low bit forced on.
 */
package app.task.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components.ContentSlot;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleStateContent implements Function2 {
    public final boolean checked;
    public final long containerColor;
    public final ContentSlot modifier;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final boolean visible;
    public final int flags;

    public ToggleStateContent(boolean z, long j, ContentSlot modifier, Function0 function0, boolean z2, boolean z3, int i) {
        this.checked = z;
        this.containerColor = j;
        this.modifier = modifier;
        this.onDismiss = function0;
        this.enabled = z2;
        this.visible = z3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer function0 = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, flags 0 becomes 1, and flags 3 stays 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        boolean z = this.visible;
        boolean z2 = this.enabled;
        Function0 function02 = this.onDismiss;
        // enabled is passed before visible, matching the constructor's z2 then z3 order; both are
        // booleans, so a swap would still compile.
        BottomDialogKt.BottomDialog(this.checked, this.containerColor, modifier, function02, z2, z, function0, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

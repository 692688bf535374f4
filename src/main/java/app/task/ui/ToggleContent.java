/*
 * Replays BottomDialogKt.BottomDialogDefaults with the captured checked state, content slot,
 * toggle callback and the enabled and visible booleans. flags is converted with its low bit forced
 * on, and defaultFlags is passed last without conversion.
 */
package app.task.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components.ContentSlot;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final boolean checked;
    public final ContentSlot modifier;
    public final Function0 onToggle;
    public final boolean enabled;
    public final boolean visible;
    public final int flags;
    public final int defaultFlags;

    public ToggleContent(boolean z, ContentSlot modifier, Function0 function0, boolean z2, boolean z3, int i, int i2) {
        this.checked = z;
        this.modifier = modifier;
        this.onToggle = function0;
        this.enabled = z2;
        this.visible = z3;
        this.flags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer function0 = (Composer) obj;
        ((Integer) obj2).getClass();
        Composer composer = function0;
        // For example, flags 8 becomes 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int i = this.defaultFlags;
        Function0 function02 = this.onToggle;
        // Unlike SwitchContent there is no container color, and the Composer comes before two ints
        // rather than one.
        BottomDialogKt.BottomDialogDefaults(this.checked, this.modifier, function02, this.enabled, this.visible, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}

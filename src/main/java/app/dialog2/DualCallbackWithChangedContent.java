/*
 * Holds the same captured values as DualCallbackContent, but composes notificationPermissionDialog
 * and starts from the caller's changed mask instead of a constant.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualCallbackWithChangedContent implements Function2<Composer, Integer, Unit> {
    public final CommonDialogInfo $dialogState;
    public final Function0<Unit> $onAllow;
    public final Function0<Unit> $onCancel;
    /**
     * The caller's changed mask, stored so that every replay starts from it.
     */
    public final int $$changed;

    public DualCallbackWithChangedContent(CommonDialogInfo commonDialogInfo, Function0 function0, Function0 function02, int changedParam) {
        this.$dialogState = commonDialogInfo;
        this.$onAllow = function0;
        this.$onCancel = function02;
        this.$$changed = changedParam;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // Bit 0 is forced on before the mask goes through updateChangedFlags; for example, a
        // stored 4 becomes 5.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        NotificationPermissionDialogKt.notificationPermissionDialog($dialogState, this.$onAllow, this.$onCancel, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}

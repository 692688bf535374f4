/*
 * Captures dialog info and two callbacks and, on invoke, composes notificationPermissionContent
 * with them in constructor order, using the fixed flags from updateChangedFlags(1).
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualCallbackContent implements Function2<Composer, Integer, Unit> {
    public final CommonDialogInfo $content;
    /**
     * Second argument to notificationPermissionContent. Both callbacks share the type Function0,
     * so swapping $onAllow and $onCancel would still compile.
     */
    public final Function0<Unit> $onAllow;
    public final Function0<Unit> $onCancel;

    public DualCallbackContent(CommonDialogInfo commonDialogInfo, Function0 function0, Function0 function02, int changedParam) {
        this.$content = commonDialogInfo;
        this.$onAllow = function0;
        this.$onCancel = function02;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        NotificationPermissionDialogKt.notificationPermissionContent($content, this.$onAllow, this.$onCancel, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Compose content that shows CommonDialog for a PermissionState, with a 100 by 100 icon and a
 * default title. It remembers an allow action keyed on the state, the context and the result
 * MutableState. It also remembers a cancel action keyed only on the state and the context, then
 * passes both actions to CommonDialog.
 */
package app.permission;

import android.content.Context;
import android.util.Size;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.dialog2.CommonDialogInfo;
import app.dialog2.IconInfo;
import app.dialog2.TitleInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StorageDialogContent implements Function2 {
    public final PermissionState state;
    public final Context context;
    public final MutableState permissionState;

    public StorageDialogContent(PermissionState permissionstate, Context context, MutableState result) {
        this.state = permissionstate;
        this.context = context;
        this.permissionState = result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The second argument is false only when the low two bits equal 2, e.g. changed = 6; then
        // only composer.skipToGroupEnd() runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            CommonDialogInfo dialogInfo = new CommonDialogInfo(new IconInfo(new Size(100, 100)),
                    new TitleInfo());
            PermissionState permissionState = this.state;
            // Uses | rather than || so all three comparisons run each time; each changed call
            // updates its own slot for the next comparison, and skipping one would misalign the
            // later slots.
            boolean stateChanged = composer.changedInstance(permissionState) | composer.changedInstance(this.context) | composer.changed(
                    this.permissionState);
            Object obj4 = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (stateChanged || obj4 == empty) {
                obj4 = new AllowNotificationAction(permissionState, this.context,
                        this.permissionState);
                composer.updateRememberedValue(obj4);
            }
            Function0 onAllow = (Function0) obj4;
            // Example: a new MutableState with the same state and context rebuilds only the allow
            // action, since the cancel action never receives it.
            boolean stateChanged2 = composer.changedInstance(permissionState) | composer.changedInstance(this.context);
            Object obj6 = composer.rememberedValue();
            if (stateChanged2 || obj6 == empty) {
                obj6 = new CancelNotificationAction(permissionState, this.context);
                composer.updateRememberedValue(obj6);
            }
            Function0 onCancel = (Function0) obj6;
            PermissionDialogComposables.CommonDialog(dialogInfo, onAllow, onCancel, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

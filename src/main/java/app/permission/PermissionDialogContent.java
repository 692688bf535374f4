/*
 * Compose content for the notification permission fragment's dialog. When the composer lets the
 * body run, it builds dialog info with a 100 by 100 icon and a default title. It remembers two
 * callbacks bound to the fragment and passes them to CommonDialog; otherwise it skips the group.
 */
package app.permission;

import android.util.Size;

import androidx.compose.runtime.Composer;

import app.core.FailureLogSupplier;
import app.core.MultiTaskSupplier;

import app.dialog2.CommonDialogInfo;
import app.dialog2.IconInfo;
import app.dialog2.TitleInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionDialogContent implements Function2 {
    public final NotificationPermissionFragment state;

    public PermissionDialogContent(NotificationPermissionFragment fragment) {
        this.state = fragment;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int int0 = (Integer) arg2;
        // With int0 = 2 the first argument is false and the composer decides; any other
        // low-two-bit value, such as 0 or 3, passes true.
        if (composer.shouldExecute((int0 & 3) != 2, int0 & 1)) {
            CommonDialogInfo commondialoginfo = new CommonDialogInfo(new IconInfo(new Size(100, 100)),
                    new TitleInfo());
            NotificationPermissionFragment fragment = this.state;
            boolean changed = composer.changedInstance(fragment);
            Object it = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The callback is rebuilt when the fragment instance changes or the slot is still
            // empty, so it never holds an earlier fragment.
            if (changed || it == empty) {
                it = new MultiTaskSupplier(fragment, 4);
                composer.updateRememberedValue(it);
            }
            Function0 function0 = (Function0) it;
            // This second remember must stay after the first, because remembered slots are read by
            // position on each composition.
            boolean changed2 = composer.changedInstance(fragment);
            Object it2 = composer.rememberedValue();
            if (changed2 || it2 == empty) {
                it2 = new FailureLogSupplier(fragment, 4);
                composer.updateRememberedValue(it2);
            }
            Function0 function02 = (Function0) it2;
            PermissionDialogComposables.CommonDialog(commondialoginfo, function0, function02, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

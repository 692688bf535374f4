package app.permission;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Shows NotificationPermissionComposeDialog with a fixed flag value; the incoming Integer is only
 * cast.
 */
public final class StorageDialogPreviewContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).getClass();
        NotificationPermissionComposeDialogKt.NotificationPermissionComposeDialog(composer, t2_2.b(1));
        return Unit.INSTANCE;
    }
}

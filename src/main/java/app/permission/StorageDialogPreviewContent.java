/*
 * Restart lambda that draws NotificationPermissionComposeDialog with flags recomputed from 1. Its
 * own flag argument is only cast to Integer, so a non-Integer throws ClassCastException.
 */
package app.permission;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class StorageDialogPreviewContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        NotificationPermissionComposeDialogKt.NotificationPermissionComposeDialog(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

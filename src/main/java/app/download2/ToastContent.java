/*
 * Composable lambda that draws an icon from the stored resource id through painterResource, or
 * skips to the group end when the composer's skip rule allows it.
 */
package app.download2;

import androidx.compose.runtime.Composer;

import app.icon.AppIconKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToastContent implements Function2 {
    public final int messageRes;

    public ToastContent(int i) {
        // Passed straight to painterResource, so it must be a resource that painterResource can
        // load.
        this.messageRes = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // When the low two flag bits equal 2 (for example, flags 6), shouldExecute may return
        // false and the icon is not redrawn.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            AppIconKt.Icon(null, PainterResources_androidKt.painterResource(this.messageRes, composer, 0), 0.0f, null, false, composer, 0, 29);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

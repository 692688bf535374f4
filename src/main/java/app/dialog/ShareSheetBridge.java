/*
 * Composable lambda that renders the browser ShareSheet for a ShareRequest captured at
 * construction. The constructor's int is not stored.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareSheetBridge implements Function2 {
    public final ShareRequest request;

    public ShareSheetBridge(ShareRequest shareRequest, int i) {
        this.request = shareRequest;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The caller's Integer is only checked for null, and ShareSheet always receives
        // updateChangedFlags(1).
        BrowserMultiSelectedDialogKt.ShareSheet(this.request, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

/*
 * Keeps the AdSession, the loading MutableState, a LayoutModifier and the caller's change flags so
 * Compose can run LoadingState2.renderFooter again. Invoke casts its first argument to the
 * Composer and null-checks and drops the Integer second argument. It then replays the call with
 * bit 0 ORed into the flags to force it; for example, 4 becomes 5.
 */
package app.tooltip;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.compose.AdSession;
import app.ui.components.LayoutModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts LoadingState2.renderFooter with the captured arguments.
public final class HeaderBinderAction implements Function2 {
    public final /* synthetic */ AdSession session;
    public final /* synthetic */ MutableState loading;
    public final /* synthetic */ LayoutModifier bounds;
    public final /* synthetic */ int changedBits;

    public HeaderBinderAction(AdSession adSession, MutableState mutableState, LayoutModifier layoutModifier, int changedBits) {
        this.session = adSession;
        this.loading = mutableState;
        this.bounds = layoutModifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        LoadingState2.renderFooter(this.session, this.loading, this.bounds, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}

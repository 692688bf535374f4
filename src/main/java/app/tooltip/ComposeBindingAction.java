/*
 * Holds the arguments of one LoadingState2.render call so Compose can run it again on
 * recomposition. Invoke receives the Composer and an Integer that it ignores, then replays the
 * call with the stored HomeState, both LayoutModifiers and the AdSession in their original order.
 */
package app.tooltip;

import androidx.compose.runtime.Composer;

import app.compose.AdSession;
import app.home.ui.HomeState;
import app.ui.components.LayoutModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts LoadingState2.render with the captured arguments.
public final class ComposeBindingAction implements Function2 {
    public final /* synthetic */ HomeState state;
    public final /* synthetic */ LayoutModifier bounds;
    public final /* synthetic */ AdSession session;
    public final /* synthetic */ LayoutModifier scope;
    public final /* synthetic */ int changedBits;

    public ComposeBindingAction(HomeState homeState, LayoutModifier bounds, AdSession session, LayoutModifier scope, int changedBits) {
        this.state = homeState;
        this.bounds = bounds;
        this.session = session;
        this.scope = scope;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        // Bit 0 is ORed into the stored flags before they are passed on, which Compose reads as a
        // forced run; for example, stored bits 6 become 7.
        LoadingState2.render(this.state, this.bounds, this.session, this.scope, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Captures the seven arguments of a LoadingState2.renderContent call, including the enabled flag
 * and the loading MutableState, so the composable can be run again with the same values. On invoke
 * the Composer comes first and the Integer second. The Integer is only checked for null, and the
 * stored arguments are replayed in constructor order.
 */
package app.tooltip;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.compose.AdSession;
import app.home.ui.HomeState;
import app.ui.components.LayoutModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts LoadingState2.renderContent with the captured arguments.
public final class ContentBinderAction implements Function2 {
    public final /* synthetic */ HomeState state;
    public final /* synthetic */ AdSession session;
    public final /* synthetic */ kotlinx.coroutines.CoroutineScope scope;
    public final /* synthetic */ boolean enabled;
    /**
     * The field holds the caller's own state object, so a value set during the replayed call is
     * seen by whoever else holds that state.
     */
    public final /* synthetic */ MutableState loading;
    public final /* synthetic */ LayoutModifier bounds;
    public final /* synthetic */ int changedBits;

    public ContentBinderAction(HomeState homeState, AdSession session, kotlinx.coroutines.CoroutineScope coroutineScope, boolean enabled, MutableState mutableState, LayoutModifier layoutModifier, int changedBits) {
        this.state = homeState;
        this.session = session;
        this.scope = coroutineScope;
        this.enabled = enabled;
        this.loading = mutableState;
        this.bounds = layoutModifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        // ORs bit 0 into the stored flags so the rerun is forced; for example, 0 becomes 1.
        LoadingState2.renderContent(this.state, this.session, this.scope, this.enabled, this.loading, this.bounds, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}

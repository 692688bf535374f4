/*
 * Fills a semantics receiver with a labelled accessibility action built from the values captured
 * at construction. Each invoke creates a fresh kind-0 MultiTaskAction from the scope and session
 * and stores it under one fixed key, so a second call replaces the earlier action rather than
 * adding another.
 */
package app.tooltip;

import app.compose.AdSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

// Adds a semantics action labelled with the given text that runs MultiTaskAction kind 0.
public final class AdRequestAction implements Function1 {
    public final /* synthetic */ String adUnitId;
    public final /* synthetic */ kotlinx.coroutines.CoroutineScope scope;
    public final /* synthetic */ AdSession session;

    public AdRequestAction(String str, kotlinx.coroutines.CoroutineScope coroutineScope, AdSession adSession) {
        this.adUnitId = str;
        this.scope = coroutineScope;
        this.session = adSession;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
        // The scope goes in as first and the session as second; MultiTaskAction decides how to
        // read them from its kind.
        MultiTaskAction callback = new MultiTaskAction(0, this.scope, this.session);
        KProperty[] delegatedProperties = x2.z_2.a;
        receiver.set(x2.k_2.c, new androidx.compose.ui.semantics.AccessibilityAction<>(this.adUnitId, callback));
        return Unit.INSTANCE;
    }
}

/*
 * Semantics block that adds sheet accessibility actions only when the anchored state has more than
 * one anchor and isExpandable is true. A PartiallyExpanded sheet gets an expand action and any
 * other value gets a collapse action, each only if confirmValueChange accepts the target value. A
 * dismiss action is added when sheet.c is false. Each action pairs one of the labels with a
 * launcher that starts a coroutine in scope.
 */
package app.compose;

import app.compose.aa_2;
import app.compose.ba_2;

public final class SheetStateSemantics implements kotlin.jvm.functions.Function1 {
    public final aa_2 sheet;
    public final boolean isExpandable;
    public final String expandLabel;
    public final String collapseLabel;
    public final String dismissLabel;
    public final kotlinx.coroutines.CoroutineScope scope;

    public SheetStateSemantics(aa_2 sheet, boolean isExpandable, String expandLabel, String collapseLabel,
            String dismissLabel, kotlinx.coroutines.CoroutineScope scope) {
        this.sheet = sheet;
        this.isExpandable = isExpandable;
        this.expandLabel = expandLabel;
        this.collapseLabel = collapseLabel;
        this.dismissLabel = dismissLabel;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object o) {
        androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) o;
        aa_2 sheet = this.sheet;
        c1.f0_2 anchoredState = sheet.e;
        c1.g1_2 anchors = anchoredState.e();
        // The predicate is read once and consulted below before each expand or collapse action is
        // offered.
        kotlin.jvm.functions.Function1 confirmValueChange = anchoredState.d;
        // With a single anchor, or with isExpandable false, nothing is set at all, not even
        // dismiss.
        if (anchors.getSize() > 1 && isExpandable) {
            ba_2 current = sheet.c();
            ba_2 partiallyExpanded = ba_2.PartiallyExpanded;
            kotlinx.coroutines.CoroutineScope scope = this.scope;
            // Only PartiallyExpanded offers expand; any other current value, such as Expanded,
            // takes the collapse branch.
            if (current == partiallyExpanded) {
                // A target value rejected by confirmValueChange gets no action, so the user is
                // never offered a move the state would refuse.
                if ((Boolean) confirmValueChange.invoke(ba_2.Expanded)) {
                    ExpandLaunchAction expandAction = new ExpandLaunchAction(sheet, scope);
                    kotlin.reflect.KProperty<Object>[] properties = x2.z_2.a;
                    receiver.set(x2.k_2.s, new androidx.compose.ui.semantics.AccessibilityAction<>(this.expandLabel, expandAction));
                }
            } else if ((Boolean) confirmValueChange.invoke(partiallyExpanded)) {
                CollapseLaunchAction collapseAction = new CollapseLaunchAction(sheet, scope);
                kotlin.reflect.KProperty<Object>[] properties = x2.z_2.a;
                receiver.set(x2.k_2.t, new androidx.compose.ui.semantics.AccessibilityAction<>(this.collapseLabel, collapseAction));
            }
            // Dismiss is decided by sheet.c alone, independent of whether expand or collapse was
            // added.
            if (!sheet.c) {
                DismissLaunchAction dismissAction = new DismissLaunchAction(sheet, scope);
                kotlin.reflect.KProperty<Object>[] properties = x2.z_2.a;
                receiver.set(x2.k_2.u, new androidx.compose.ui.semantics.AccessibilityAction<>(dismissLabel, dismissAction));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

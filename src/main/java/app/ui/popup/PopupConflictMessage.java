/*
 * Runs deferred work chosen by kind, and the types of the two untyped fields depend on that kind.
 * Kind 0 explains a priority clash between two popup flows. Kind 2 joins two strings with a
 * dash-URL label. Any other kind passes a Compose State's current package to a callback.
 */
package app.ui.popup;

import androidx.compose.runtime.State;

import app.paywall.model.SkuPackageBean;

import app.hashing.Joiner;

import kotlin.Unit;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PopupConflictMessage implements Function0 {
   public final int kind;
   public final Object first;
   public final Object second;

   /**
    * Nothing here checks that the kind matches the field types. A mismatch surfaces only as a
    * ClassCastException when invoke runs.
    */
   public PopupConflictMessage(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public Object invoke() {
      switch (this.kind) {
         case 0:
            PriorityStateFlow added = (PriorityStateFlow)this.first;
            PriorityStateFlow existing = (PriorityStateFlow)this.second;
            // The flows' getPriority and toString run only when the message is built, not when the
            // object is created.
            return "addPopup duplicated: priority=" + added.getPriority() + " conflicts with " + existing + ", new=" + added + " will be dropped and never shown. Fix: give it a unique priority, or use MutableStateFlow if it should not be priority-managed.";
         // Kind 1 built a serial descriptor inside kotlinx.serialization, which R8 had merged in
         // here; the library builds its own.
         case 2:
            // Joiner.join receives the first string, the fixed label and the second string, in
            // that order.
            return Joiner.join((String)this.first, ",getVideoUrlFromDash() dash: ", (String)this.second);
         default:
            State state = (State)this.first;
            Function1 callback = (Function1)this.second;
            SkuPackageBean value = (SkuPackageBean)state.getValue();
            // A null state value skips the callback, so the callback never receives null.
            if (value != null) {
               callback.invoke(value);
            }

            return Unit.INSTANCE;
      }
   }
}

/*
 * Restart lambda that replays showUserList with the slot, content and flags captured at
 * construction.
 */
package app.floating.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import flow.ComposeSlot;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeForwardLambda implements Function2 {

   public final Function1 content;
   public final ComposeSlot slot;
   public final int $changed;

   public ComposeForwardLambda(ComposeSlot slot, Function1 function1, int i) {

      this.slot = slot;
      this.content = function1;
      this.$changed = i;
   }

   @Override
   public final Object invoke(Object $composer, Object composer) {

      Composer $composer1 = (Composer) $composer;
      Integer changed = (Integer) composer;
      changed.getClass();
      // ORs the force bit into the captured flags before normalizing them, so showUserList
      // recomposes while keeping the caller's other change bits. For example, captured 6 becomes 7
      // before updateChangedFlags.
      int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
      HistoryBottomComponentKt.showUserList(slot, content, $composer1, changed1);
      return Unit.INSTANCE;
   }
}

/*
 * Restart lambda that recomposes BackAndCloseBar with the stored action, forcing execution through
 * bit 0 of the rebuilt flags.
 */
package app.floating.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeInvokeLambda implements Function2 {

   /**
    * Handed unchanged to BackAndCloseBar on every invoke, as its first argument.
    */
   public final Function0 action;


   public ComposeInvokeLambda(int i, Function0 function0) {

      this.action = function0;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer composer2 = (Composer) composer;
      ((Integer) changed).getClass();
      int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      UnlockSheetKt.BackAndCloseBar(action, composer2, updateChangedFlags);
      return Unit.INSTANCE;
   }
}

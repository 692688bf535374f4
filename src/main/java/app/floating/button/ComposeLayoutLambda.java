/*
 * Restart lambda that redraws UnlockSheet from a view model and three callbacks captured at
 * construction. It passes flags with bit 0 set, so the sheet recomposes.
 */
package app.floating.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.floating2.FloatingWindowViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeLayoutLambda implements Function2 {

   public final FloatingWindowViewModel spec;
   public final Function0 leading;
   public final Function1 onEdit;
   public final Function1 onSave;

   /**
    * The fields reach UnlockSheet in constructor order: spec, then leading, onEdit and onSave.
    * Swapping the two Function1 arguments at a call site compiles but swaps their roles.
    */
   public ComposeLayoutLambda(FloatingWindowViewModel spec, Function0 function0, Function1 function1, Function1 function12, int i) {

      this.spec = spec;
      this.leading = function0;
      this.onEdit = function1;
      this.onSave = function12;
   }

   @Override
   public final Object invoke(Object $composer, Object composer) {

      Composer $composer1 = (Composer) $composer;
      Integer changed = (Integer) composer;
      changed.getClass();
      int changed1 = RecomposeScopeImplKt.updateChangedFlags(1);
      UnlockSheetKt.UnlockSheet(spec, leading, onEdit, onSave, $composer1, changed1);
      return Unit.INSTANCE;
   }
}

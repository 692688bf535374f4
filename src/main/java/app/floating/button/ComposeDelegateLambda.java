/*
 * Compose restart lambda that calls LoadingAndRetry again with rebuilt flags whose bit 0 is set,
 * so the call runs instead of being skipped.
 */
package app.floating.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeDelegateLambda implements Function2 {

   @Override
   public final Object invoke(Object composer, Object changed) {

      Composer $composer = (Composer) composer;
      ((Integer) changed).getClass();
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      UnlockSheetKt.LoadingAndRetry($composer, changedFlags);
      return Unit.INSTANCE;
   }
}

/*
 * Composes the floating remind screen into the Composer passed as the first argument and returns
 * Unit. The changed value supplied by the caller as the second argument is never read.
 */
package app.fendaren;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds no state. Every call composes FloatingRemindScreen with RecomposeScopeImplKt.updateChangedFlags(1), as EmptyContentLambdaB
 * does.
 */
public final class EmptyContentLambda implements Function2 {
   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      // The first argument must be a Composer, or the cast throws ClassCastException.
      Composer composer = (Composer)composerArg;
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      FloatingRemindDialogKt.FloatingRemindScreen(composer, changed);
      return Unit.INSTANCE;
   }
}

/*
 * Composes the floating remind screen into the Composer it receives as the first argument and
 * returns Unit. Its second argument is never read.
 */
package app.fendaren;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless duplicate of EmptyContentLambda; it composes FloatingRemindScreen with RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class EmptyContentLambdaB implements Function2 {
   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      // A first argument that is not a Composer throws ClassCastException here.
      Composer composer = (Composer)composerArg;
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      FloatingRemindDialogKt.FloatingRemindScreen(composer, changed);
      return Unit.INSTANCE;
   }
}

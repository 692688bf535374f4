package app.fendaren;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds no state. Every call composes FloatingRemindScreen with t2_2.b(1), as EmptyContentLambdaB
 * does.
 */
public final class EmptyContentLambda implements Function2 {
   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = t2_2.b(1);
      FloatingRemindDialogKt.FloatingRemindScreen(composer, changed);
      return Unit.INSTANCE;
   }
}

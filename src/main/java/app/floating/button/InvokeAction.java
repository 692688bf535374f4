/*
 * Function0 adapter that runs the wrapped action, drops its result and returns Unit instead.
 */
package app.floating.button;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class InvokeAction implements Function0 {

   public final Function0 action;

   public InvokeAction(Function0 action) {

      this.action = action;
   }

   @Override
   public final Object invoke() {

      // A null action here throws NullPointerException.
      this.action.invoke();
      return Unit.INSTANCE;
   }
}

/*
 * Function0 that runs the wrapped action and returns Unit. Its three cases (0, 1 and any other)
 * are identical, so type has no effect on behavior.
 */
package app.floating.button;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class TripleInvokeAction implements Function0 {

   public final Function0 action;
   public final int type;

   public TripleInvokeAction(int i, Function0 function0) {
      this.type = i;
      this.action = function0;
   }

   @Override
   public final Object invoke() {
      switch (this.type) {
         case 0:
            this.action.invoke();
            return Unit.INSTANCE;
         case 1:
            this.action.invoke();
            return Unit.INSTANCE;
         default:
            this.action.invoke();
            return Unit.INSTANCE;
      }
   }
}

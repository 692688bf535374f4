/*
 * Function0 wrapper that runs its wrapped action and returns Unit. Every type value, including 0,
 * takes the same path, so type does not change the result.
 */
package app.floating.button;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DelegateInvokeAction implements Function0 {

   public final Function0 action;
   public final int type;

   public DelegateInvokeAction(int id, Function0 function0) {
      this.type = id;
      this.action = function0;
   }

   @Override
   public final Object invoke() {
      switch (this.type) {
         case 0:
            this.action.invoke();
            return Unit.INSTANCE;
         default:
            this.action.invoke();
            return Unit.INSTANCE;
      }
   }
}

/*
 * Function0 wrapper that runs the wrapped action and returns Unit. Both the 0 case and the default
 * case do exactly this, so the stored type does not alter the outcome.
 */
package app.floating.button;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class InvokeDelegateAction implements Function0 {

   public final Function0 action;
   public final int type;

   public InvokeDelegateAction(int i, Function0 function0) {

      this.type = i;
      this.action = function0;
   }

   @Override
   public final Object invoke() {
       //取出类型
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

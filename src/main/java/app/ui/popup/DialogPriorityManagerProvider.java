package app.ui.popup;

import kotlin.jvm.functions.Function0;

public final class DialogPriorityManagerProvider implements Function0 {
   /**
    * Passes the name to the shared logger and returns that same shared instance.
    */
   public Object invoke() {
      r90.a_2.b_2 logger = r90.a_2.a;
      logger.i("DialogPriorityManager");
      return logger;
   }
}

/*
 * Each invoke calls i with "DialogPriorityManager" on the shared AppLogger companion and returns
 * that same companion instance.
 */
package app.ui.popup;

import kotlin.jvm.functions.Function0;

public final class DialogPriorityManagerProvider implements Function0<logging.AppLogger.EventBusImpl> {
   public logging.AppLogger.EventBusImpl invoke() {
      logging.AppLogger.EventBusImpl logger = logging.AppLogger.Companion;
      logger.i("DialogPriorityManager");
      return logger;
   }
}

/*
 * Returns a result per kind from one stored value. Kind 0 formats an addPopup log line. Kind 3
 * wraps the batch database in a new BatchDao. Any other kind runs the value as a Function0, logs
 * the browser batch download click event and returns Unit.
 */
package app.ui.popup;


import app.download.EventAgent;

import app.download2.BatchDao;


import app.init2.AppDependencyProvider;


import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.js.BrowserBatchDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class PopupMessage implements Function0 {
   public final int kind;
   public final Object value;

   public PopupMessage(Object value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   public Object invoke() {
      int kind = this.kind;
      Object value = this.value;
      Object result;
      switch (kind) {
         case 0:
            // String concatenation uses the flow's toString, so a null value prints as null.
            result = "addPopup: " + (PriorityStateFlow)value;
            break;
         // Kinds 1 and 2 were lambdas of the ad SDK and of an absent loading-task store that R8
         // had merged in here; nothing creates them.
         case 3:
            BrowserBatchDatabase_Impl database = (BrowserBatchDatabase_Impl)value;
            // A new BatchDao is created on every invoke.
            result = new BatchDao(database);
            break;
         // The wrapped action runs before the event is logged. If the action throws, the event is
         // not recorded.
         default:
            ((Function0)value).invoke();
            AppDependencyProvider provider = EventAgent.logger;
            EventAgent.logEvent("batch_download_browser_download_click", null);
            result = Unit.INSTANCE;
            break;
      }

      return result;
   }
}

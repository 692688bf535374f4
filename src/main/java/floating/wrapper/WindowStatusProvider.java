/*
 * Runs one of two deferred jobs by kind. Kind 0 handles the floating history panel's more button:
 * it logs the click, opens page 1 through the floating service and collapses the panel to its
 * button. Any other kind formats a log line from a window status and its config.
 */
package floating.wrapper;

import app.download.EventAgent;

import app.floating.button.DownloadHistoryView;

import app.floating.model.ItemType;

import app.init2.AppDependencyProvider;

import selnevia.instagram.video.downloader.photo.windowcontrol.WindowShowStatus;
import com.android.now.windowcontrol.model.WindowShowConfig;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService;

import kotlin.jvm.functions.Function0;

public final class WindowStatusProvider implements Function0 {
   public final int kind;
   public final Object target;
   public final Object config;

   public WindowStatusProvider(int kind, Object target, Object config) {
      this.kind = kind;
      this.target = target;
      this.config = config;
   }

   public Object invoke() {
      switch (this.kind) {
         case 0:
            HistoryWrapper wrapper = (HistoryWrapper)this.target;
            DownloadHistoryView view = (DownloadHistoryView)this.config;
            // The click is tracked and logged before the page launch, so it is recorded even if
            // the launch fails.
            HistoryWrapper.trackHistoryClick("history_more");
            AppDependencyProvider provider = EventAgent.logger;
            EventAgent.logEvent("floating_history_more", null);
            FloatingWindowService service = view.getService();
            // Only the page index is given; both other arguments are null.
            service.launchPage(1, null, null);
            // The panel returns to the button state only after the page has been launched.
            wrapper.switchTo(ItemType.TYPE_BUTTON, true);
            return Unit.INSTANCE;
         default:
            // Suppose getWindowType returns 2 and the config value is null. The line then reads "2
            // checkCustomIntervalDays:true|notConfigured,customIntervalDaysConfig:null".
            return ((WindowShowStatus)this.target).getWindowType() + " checkCustomIntervalDays:true|notConfigured,customIntervalDaysConfig:" + ((WindowShowConfig)this.config).getCustomIntervalDaysConfig();
      }
   }
}

/*
 * Runs one of two deferred jobs by kind. In kind 0, the response field holds a HistoryWrapper and
 * the task field holds its DownloadHistoryView, and the job handles the back-to-app click. Any
 * other kind passes the HTTP status code and task id to h4.n_2.a.
 */
package floating.wrapper;

import app.download.EventAgent;

import app.floating.button.DownloadHistoryView;

import app.floating.model.ItemType;

import app.init2.AppDependencyProvider;

import generation.MivoViaTaskRecord;

import kotlin.Unit;

import okhttp3.Response;

import kotlin.jvm.functions.Function0;

public final class ResponseLogProvider implements Function0 {
   public final int kind;
   public final Object response;
   public final Object task;

   public ResponseLogProvider(int kind, Object response, Object task) {
      this.kind = kind;
      this.response = response;
      this.task = task;
   }

   public Object invoke() {
      switch (this.kind) {
         case 0:
            HistoryWrapper wrapper = (HistoryWrapper)this.response;
            DownloadHistoryView view = (DownloadHistoryView)this.task;
            // Tracking and the analytics event come first, so both are recorded even if opening
            // the main app throws.
            HistoryWrapper.trackHistoryClick("open_app");
            AppDependencyProvider provider = EventAgent.logger;
            EventAgent.logEvent("floating_history_back_app", null);
            view.getService().openMainApp();
            // The panel collapses to its button only after the main app has been asked to open.
            wrapper.switchTo(ItemType.TYPE_BUTTON, true);
            return Unit.INSTANCE;
         default:
            // The status code comes from the okhttp Response and the task id from the record,
            // passed with two fixed text pieces.
            return h4.n_2.a(((Response)this.response).code(), "[ResultCache] HTTP ", " for task ", ((MivoViaTaskRecord)this.task).getTaskId());
      }
   }
}

/*
 * Click listener that runs the history view's open-app action, fetched through its getter at each
 * click, and does nothing when that action is null.
 */
package app.floating.button;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ZClickListener implements View.OnClickListener {

   public final DownloadHistoryView historyView;

   public ZClickListener(DownloadHistoryView downloadHistoryView) {

      this.historyView = downloadHistoryView;
   }

   @Override
   public final void onClick(View view) {

      Function0 function0 = this.historyView.getOnOpenAppClickAction();
      if (function0 != null) {
         function0.invoke();
      }
   }
}

/*
 * Click listener that forwards a tap to the history view's close action, fetched through its
 * getter on each click. If no action is set, the tap does nothing.
 */
package app.floating.button;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class VClickListener implements View.OnClickListener {


    public final DownloadHistoryView historyView;


    public VClickListener(DownloadHistoryView downloadHistoryView) {

        this.historyView = downloadHistoryView;
    }

    @Override
    public final void onClick(View view) {

        Function0 function0 = this.historyView.getOnCloseClickAction();
        if (function0 != null) {
            function0.invoke();
        }
    }
}

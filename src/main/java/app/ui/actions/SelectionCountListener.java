/*
 * Counts the checked download tasks on the fragment's current page whenever a compound button
 * changes state. The count goes to the fragment's selection-count callback. It is taken from each
 * task's own checked flag, not from the button's new state.
 */
package app.ui.actions;

import android.widget.CompoundButton;

import app.download.view.DownloadListAdapter;
import app.download4.DownloadTask;

import java.util.ArrayList;

public final class SelectionCountListener implements CompoundButton.OnCheckedChangeListener {
    public final DownloadHistoryFragment fragment;

    public SelectionCountListener(DownloadHistoryFragment downloadHistoryFragment) {
        this.fragment = downloadHistoryFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        DownloadHistoryFragment downloadHistoryFragment = this.fragment;
        DownloadListAdapter adapter = downloadHistoryFragment.getCurrentPageHolder().adapter;
        // Stays 0 when the page has no adapter or no task list, so the callback then receives
        // zero.
        int i = 0;
        if (adapter != null && adapter.tasks != null) {
            // Matching tasks are gathered into a fresh list only so that its size can be taken.
            ArrayList arrayList = new ArrayList();
            for (Object obj : adapter.tasks) {
                // Only checked tasks are counted. For example, 3 checked out of 10 gives
                // 3.
                if (((DownloadTask) obj).isChecked()) {
                    arrayList.add(obj);
                }
            }
            i = arrayList.size();
        }
        // The callback is optional. When it is null the count is computed but not delivered.
        SelectionCountCallback selectionCountCallback = downloadHistoryFragment.selectionCountCallback;
        if (selectionCountCallback != null) {
            selectionCountCallback.invoke(i);
        }
    }
}

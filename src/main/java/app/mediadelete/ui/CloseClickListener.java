/*
 * On click, logs multi_file_delete_dialog_close through EventAgent with null parameters. It then
 * dismisses the MediaSelectDeleteDialog, allowing state loss so the dismiss does not fail after
 * state is saved.
 */
package app.mediadelete.ui;

import android.view.View;

import app.download.EventAgent;

public final class CloseClickListener implements View.OnClickListener {

    public final MediaSelectDeleteDialog fragment;

    public CloseClickListener(MediaSelectDeleteDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EventAgent.logEvent("multi_file_delete_dialog_close", null);
        this.fragment.dismissAllowingStateLoss();
    }
}

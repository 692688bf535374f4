/*
 * Dismisses the captured MultiOperationDialog through dismissSafely on every click, whichever view
 * was clicked.
 */
package app.guide2;

import android.view.View;

public final class GuideClickListener implements View.OnClickListener {
    public final MultiOperationDialog presenter;

    public GuideClickListener(MultiOperationDialog multiOperationDialog) {
        this.presenter = multiOperationDialog;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.dismissSafely();
    }
}

package app.dialog;

import android.view.View;

/**
 * Forwards every click to the SortDialog, whichever view was clicked.
 */
public final class PresenterClickListener implements View.OnClickListener {
    public final SortDialog presenter;

    public PresenterClickListener(SortDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View it) {
        presenter.handleClick();
    }
}

package app.dialog;

import android.view.View;

/**
 * The SortDialog's cancel button: closes the dialog without saving.
 */
public final class PresenterClickListener implements View.OnClickListener {
    public final SortDialog presenter;

    public PresenterClickListener(SortDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View it) {
        presenter.dismiss();
    }
}

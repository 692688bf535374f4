package app.credits.ui;

import androidx.lifecycle.ViewModelKt;

import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsPurchaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import r70.h_2;

/**
 * The view model is read at invoke time, not at construction. It is passed with index to a new
 * SyncThenShowSuccessDialog handed to h_2.c.
 */
public final class LaunchViewModelAction implements Function0 {
    public final CreditsPurchaseActivity activity;
    public final int index;

    @Override
    public final Object invoke() {
        CreditsPurchaseActivity.Launcher launcher = CreditsPurchaseActivity.companion;
        CreditsPurchaseViewModel creditsPurchaseViewModel = (CreditsPurchaseViewModel)this.activity.viewModel.getValue();
        h_2.c(ViewModelKt.getViewModelScope(creditsPurchaseViewModel), null, null, new SyncThenShowSuccessDialog(creditsPurchaseViewModel, this.index, null), 3);
        return Unit.INSTANCE;
    }

    public LaunchViewModelAction(CreditsPurchaseActivity creditsPurchaseActivity, int n2) {
        this.activity = creditsPurchaseActivity;
        this.index = n2;
    }
}

package app.credits.ui;

import androidx.lifecycle.ViewModelKt;

import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsPurchaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * The view model is read at invoke time, not at construction. It is passed with index to a new
 * SyncThenShowSuccessDialog, whose start launches in the view model's scope.
 */
public final class LaunchViewModelAction implements Function0 {
    public final CreditsPurchaseActivity activity;
    public final int index;

    @Override
    public final Object invoke() {
        CreditsPurchaseActivity.Launcher launcher = CreditsPurchaseActivity.companion;
        CreditsPurchaseViewModel creditsPurchaseViewModel = (CreditsPurchaseViewModel)this.activity.viewModel.getValue();
        new SyncThenShowSuccessDialog(creditsPurchaseViewModel, this.index).start();
        return Unit.INSTANCE;
    }

    public LaunchViewModelAction(CreditsPurchaseActivity creditsPurchaseActivity, int n2) {
        this.activity = creditsPurchaseActivity;
        this.index = n2;
    }
}

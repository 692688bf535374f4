/*
 * Callback that selects a product index in CreditsPurchaseViewModel and then logs that product. It
 * bounds-checks the index against the current product list before writing selectedIndex. Then,
 * when PurchaseManager.current() is non-null, it reads the list again and logs the product id at
 * that index with the view model's source.
 */
package app.credits.ui;

import java.util.List;

import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import purchase.PurchaseEventLogger;

import u70.b1_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ItemSelectAction implements Function0 {
    public final CreditsPurchaseViewModel viewModel;
    public final int index;

    public ItemSelectAction(CreditsPurchaseViewModel creditsPurchaseViewModel, int n2) {
        this.viewModel = creditsPurchaseViewModel;
        this.index = n2;
    }

    @Override
    public final Object invoke() {
        CreditsPurchaseViewModel creditsPurchaseViewModel = this.viewModel;
        b1_2 productItems = creditsPurchaseViewModel.productItems;
        List items = (List)productItems.b.getValue();
        int n2 = this.index;
        // Only select an index that exists in the current product list
        if (n2 >= 0 && n2 < items.size()) {
            MutableStateFlow selectedIndex = creditsPurchaseViewModel.selectedIndex;
            Integer n3 = n2;
            selectedIndex.setValue(n3);
        }
        // With three items and index 3, the selection is skipped and get(3) throws. That
        // throwable, like any other from the log step, is wrapped by createFailure and the result
        // dropped, so invoke still returns Unit.
        try {
            if (PurchaseManager.current() != null) {
                PurchaseEventLogger.logVipProduct(creditsPurchaseViewModel.source, ((CreditsItem)((List)productItems.b.getValue()).get(n2)).productId);
                Unit unit = Unit.INSTANCE;
            }
        }
        catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
        return Unit.INSTANCE;
    }
}

package app.download.ui;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import app.dialog.SimpleComposeSheet;
import app.downloading.DownloadingViewModel;

/**
 * Kind is fixed by the constructor that runs. A view model gives kind 0, which renders TaskList. A
 * sheet gives kind 1, which renders the sheet's SheetContent.
 */
public final /* synthetic */ class ToolbarLambda implements w40.p_2 {
    public final /* synthetic */ Object content;
    public final /* synthetic */ int kind;

    public /* synthetic */ ToolbarLambda(DownloadingViewModel downloadingViewModel, int i) {
        this.kind = 0;
        this.content = downloadingViewModel;
    }

    public /* synthetic */ ToolbarLambda(SimpleComposeSheet simpleComposeSheet) {
        this.kind = 1;
        this.content = simpleComposeSheet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        switch (this.kind) {
            case 0: {
                DownloadingViewModel viewModel = (DownloadingViewModel) this.content;
                j_2 composer = (j_2) obj;
                ((Integer) obj2).intValue();
                int changed = t2_2.b(1);
                DownloadingComponentsKt.TaskList(viewModel, composer, changed);
                result = h40.d0_2.a;
                break;
            }
            default: {
                SimpleComposeSheet sheet = (SimpleComposeSheet) this.content;
                j_2 composer = (j_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Bit 0 and a check that the low two bits are not 2 go into composer.C, whose
                // answer chooses between SheetContent and composer.l(). For 2 the check is false;
                // for 3 it is true.
                if (composer.C(intValue & 1, (intValue & 3) != 2)) {
                    sheet.SheetContent(composer, 0);
                } else {
                    composer.l();
                }
                result = h40.d0_2.a;
                break;
            }
        }
        return result;
    }
}

/*
 * Renders either the TaskList composable for a view model or the content of a SimpleComposeSheet,
 * depending on which constructor was used. The kind is fixed by that choice, so the default branch
 * only ever sees sheets.
 */
package app.download.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dialog.SimpleComposeSheet;
import app.downloading.DownloadingViewModel;

public final /* synthetic */ class ToolbarLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ Object content;
    public final /* synthetic */ int kind;

    /**
     * Picks kind 0, the TaskList branch.
     */
    public /* synthetic */ ToolbarLambda(DownloadingViewModel downloadingViewModel, int i) {
        this.kind = 0;
        this.content = downloadingViewModel;
    }

    /**
     * Picks kind 1, which the default branch handles.
     */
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
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // This branch builds its flags from 1, while the sheet branch below reads the
                // incoming int.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                DownloadingComponentsKt.TaskList(viewModel, composer, changed);
                result = kotlin.Unit.INSTANCE;
                break;
            }
            default: {
                SimpleComposeSheet sheet = (SimpleComposeSheet) this.content;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Bit 0 and a check that the low two bits are not 2 go into composer.shouldExecute, whose
                // answer chooses between SheetContent and composer.skipToGroupEnd(). For 2 the check is false;
                // for 3 it is true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // SheetContent gets 0 as its flags regardless of the incoming value.
                    sheet.SheetContent(composer, 0);
                } else {
                    // Skips the rest of the current group, so content emitted earlier is kept.
                    composer.skipToGroupEnd();
                }
                result = kotlin.Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}

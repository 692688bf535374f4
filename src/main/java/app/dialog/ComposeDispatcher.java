/*
 * Compose restart callback with two uses, chosen by kind. Kind 0 redraws
 * BrowserMultiSelectedDialogKt.LoadingIndicator with a captured Modifier. Any other kind calls
 * VipUpgradeActivity.showContent on a captured activity. In both cases the composer arrives as the
 * first argument.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import selnevia.instagram.video.downloader.photo.purchase.ui.VipUpgradeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeDispatcher implements Function2 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object registry, Object baseline) {
        switch (kind) {
            case 0: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) target;
                Composer composer = (Composer) registry;
                ((Integer) baseline).intValue();
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                BrowserMultiSelectedDialogKt.LoadingIndicator(modifier, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                VipUpgradeActivity vipUpgradeActivity = (VipUpgradeActivity) target;
                Composer composer = (Composer) registry;
                ((Integer) baseline).intValue();
                // This branch starts from 7 instead of 1 before updateChangedFlags adjusts the
                // value.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                vipUpgradeActivity.showContent(composer, i);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Only the second integer selects the branch; the first is accepted but not stored.
     */
    public ComposeDispatcher(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }
}

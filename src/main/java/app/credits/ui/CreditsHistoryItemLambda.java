/*
 * Composable callback that hands one history item, its Integer index and the app's color scheme
 * and typography to CreditsHistoryScreen.HistoryItemRow. All four fields are final and set at
 * construction, so a different row needs a new instance. The integer argument of invoke is only
 * cast to Number, and its value is dropped.
 */
package app.credits.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsHistoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppColorScheme;
import app.theme.AppTypography;

public final class CreditsHistoryItemLambda implements Function2 {
    public final CreditsHistoryItem item;
    public final Integer index;
    public final AppColorScheme colors;
    public final AppTypography typography;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        int n2 = RecomposeScopeImplKt.updateChangedFlags(1);
        CreditsHistoryScreen.INSTANCE.HistoryItemRow(this.item, this.index, this.colors, this.typography, composer, n2);
        return Unit.INSTANCE;
    }

    public CreditsHistoryItemLambda(CreditsHistoryItem creditsHistoryItem, Integer n2, AppColorScheme appColorScheme, AppTypography appTypography, int n3) {
        this.item = creditsHistoryItem;
        this.index = n2;
        this.colors = appColorScheme;
        this.typography = appTypography;
    }
}

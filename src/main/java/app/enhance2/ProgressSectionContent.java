/*
 * Composable content lambda that renders AdjustPanelKt.ItemTitle for one VideoEffect together with
 * its ItemSelectionState.
 */
package app.enhance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.download.results.VideoEffect;
import v1.ItemSelectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressSectionContent implements Function2 {
    public final VideoEffect onSelect;
    public final ItemSelectionState onRetry;

    public ProgressSectionContent(VideoEffect videoEffect, ItemSelectionState itemSelectionState, int a) {
        this.onSelect = videoEffect;
        this.onRetry = itemSelectionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // This lambda passes 49 to updateChangedFlags, not the 1 used by the neighbouring lambdas.
        // 49 is 48 | 1, so bit 0 is set along with bits 4 and 5.
        AdjustPanelKt.ItemTitle(this.onSelect, this.onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}

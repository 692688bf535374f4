/*
 * Holds a modifier, a HvlaFloatingTrialUIState and a content callback, and on each call with a
 * Composer passes all three to HvlaFloatingTrialContent.Layout. The constructor's int argument is
 * accepted but not stored, and the Integer passed to invoke is only null-checked.
 */
package gift.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.welfare.state.HvlaFloatingTrialUIState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HvlaFloatingTrialLambda implements Function2 {
    public final Modifier modifier;
    public final HvlaFloatingTrialUIState uiState;
    public final /* synthetic */ Function0 content;

    public HvlaFloatingTrialLambda(Modifier modifier, HvlaFloatingTrialUIState uiState, Function0<Unit> content, int i) {
        this.modifier = modifier;
        this.uiState = uiState;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags come from the fixed value 7 rather than from a stored field, so every
        // call adjusts the same constant.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        HvlaFloatingTrialContent.Layout(this.modifier, this.uiState, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

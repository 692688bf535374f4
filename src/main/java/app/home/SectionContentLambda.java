/*
 * Renders LinkInputField with a skin state, two strings, a click handler, two actions and a
 * modifier, all stored at construction, each time Compose invokes it with a composer.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.themes.skin.SkinUiState;

public final class SectionContentLambda implements kotlin.jvm.functions.Function2 {
    public final SkinUiState settings;
    public final String title;
    public final kotlin.jvm.functions.Function1 onClick;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final androidx.compose.ui.Modifier modifier;
    public final String subtitle;
    public final int changed;

    /**
     * Arguments are stored one to one and passed to LinkInputField in the same order, so swapping
     * the two actions here swaps them there.
     */
    public SectionContentLambda(SkinUiState skinUiState, String str, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, androidx.compose.ui.Modifier modifier, String str2, int i) {
        this.settings = skinUiState;
        this.title = str;
        this.onClick = function1;
        this.onConfirm = function0;
        this.onDismiss = function02;
        this.modifier = modifier;
        this.subtitle = str2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing with 1 sets the lowest bit of the stored mask before updateChangedFlags runs. For
        // example, 0 yields 1, 2 yields 3 and 3 stays 3.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The composer and the updated flags follow the seven stored values.
        LinkInputFieldKt.LinkInputField(this.settings, this.title, this.onClick, this.onConfirm, this.onDismiss, this.modifier, this.subtitle, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}

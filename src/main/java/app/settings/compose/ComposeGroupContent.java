/*
 * Composable lambda that renders the privacy options section with a modifier and five callbacks
 * captured at construction.
 */
package app.settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeGroupContent implements Function2 {
    public final Modifier modifier;
    public final Function0 first;
    public final Function0 second;
    public final Function0 third;
    public final Function0 fourth;
    public final Function0 fifth;

    /**
     * The five Function0 arguments are stored and forwarded strictly by position, so the nth
     * constructor callback becomes OptionsSection's nth callback. Swapping two arguments swaps
     * which options they serve. The trailing int is not stored.
     */
    public ComposeGroupContent(Modifier modifier, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int i) {
        this.modifier = modifier;
        this.first = function0;
        this.second = function02;
        this.third = function03;
        this.fourth = function04;
        this.fifth = function05;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Modifier modifier = this.modifier;
        Function0 function0 = this.first;
        Function0 function02 = this.second;
        Function0 function03 = this.third;
        Function0 function04 = this.fourth;
        Function0 function05 = this.fifth;
        // The caller's Integer is only checked for null, and OptionsSection always receives
        // updateChangedFlags(1).
        PrivacyComposables.OptionsSection(modifier, function0, function02, function03, function04, function05, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

/*
 * Holds every argument for SliderKt.Slider and, when invoked with a Composer, calls it with those
 * values and that Composer. The second invoke argument is only cast to Integer, and the changed
 * flags come from a fixed constant rather than from a captured value.
 */
package app.task.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.components.ContentSlot;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import interaction.InteractionHandle;

public final class CardContent implements Function2 {
    public final Modifier modifier;
    /**
     * Current position, passed together with minValue and maxValue to Slider in that order.
     */
    public final float value;
    public final float minValue;
    public final float maxValue;
    /**
     * activeColor and inactiveColor are packed color values held as long.
     */
    public final long activeColor;
    public final long inactiveColor;
    public final InteractionHandle interactionSource;
    public final Function1 onValueChange;
    public final Function0 onValueChangeFinished;
    public final ContentSlot layoutModifier;

    public CardContent(Modifier modifier, float f, float f2, float f3, long j, long j2, InteractionHandle interactionSource2, Function1 function1, Function0 function0, ContentSlot modifier2, int i) {
        this.modifier = modifier;
        this.value = f;
        this.minValue = f2;
        this.maxValue = f3;
        this.activeColor = j;
        this.inactiveColor = j2;
        this.interactionSource = interactionSource2;
        this.onValueChange = function1;
        this.onValueChangeFinished = function0;
        this.layoutModifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer function0 = (Composer) obj;
        ((Integer) obj2).getClass();
        // A constant input means every call reports the same changed state to Slider.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(805306369);
        // The argument order must match Slider's parameters exactly; the two color longs are
        // adjacent, so swapping them would still compile.
        SliderKt.Slider(modifier, value, minValue, maxValue, activeColor, inactiveColor, interactionSource, onValueChange, onValueChangeFinished, layoutModifier, function0, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

package app.compose;

import app.compose.ca_2;
import app.compose.ra_2;

/**
 * Re-invokes ra_2.a with all ten captured slider arguments, including the callbacks, colors,
 * interaction source, thumb, track and value range.
 */
public final class SliderComposable implements w40.p_2 {
    public final float value;
    public final w40.l_2 onValueChange;
    public final androidx.compose.ui.d_2 modifier;
    public final boolean enabled;
    public final w40.a_2 onValueChangeFinished;
    public final ca_2 colors;
    public final g0.k_2 interactionSource;
    public final l1.f_2 thumb;
    public final l1.f_2 track;
    public final c50.f_2 valueRange;
    public final int changed;

    public SliderComposable(float value, w40.l_2 onValueChange, androidx.compose.ui.d_2 modifier, boolean enabled,
            w40.a_2 onValueChangeFinished, ca_2 colors, g0.k_2 interactionSource, l1.f_2 thumb,
            l1.f_2 track, c50.f_2 valueRange, int changed) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onValueChangeFinished = onValueChangeFinished;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.thumb = thumb;
        this.track = track;
        this.valueRange = valueRange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) o;
        // Forces the lowest bit of changed on before t2_2.b. For example, 8 becomes 9, so the
        // flags differ from the caller's.
        int updatedChanged = androidx.compose.runtime.t2_2.b(changed | 1);
        ra_2.a(
                this.value,
                this.onValueChange,
                this.modifier,
                this.enabled,
                this.onValueChangeFinished,
                this.colors,
                this.interactionSource,
                this.thumb,
                this.track,
                this.valueRange,
                composer,
                updatedChanged
        );
        return h40.d0_2.a;
    }
}

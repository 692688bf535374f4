package app.compose;

import app.compose.c7_2;

public final class ToggleComposable implements w40.p_2 {
    public final long color;
    public final w40.a_2 onclick;
    public final boolean enabled;
    public final boolean isSelected;

    /**
     * The changed argument is accepted but never stored.
     */
    public ToggleComposable(long color, w40.a_2 onclick, boolean enabled, boolean isSelected, int changed) {
        this.color = color;
        this.onclick = onclick;
        this.enabled = enabled;
        this.isSelected = isSelected;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) o;
        // The flags always come from the constant 1, never from the caller.
        int updatedChanged = androidx.compose.runtime.t2_2.b(1);
        c7_2.d(
                this.color,
                this.onclick,
                this.enabled,
                this.isSelected,
                composer,
                updatedChanged
        );
        return h40.d0_2.a;
    }
}

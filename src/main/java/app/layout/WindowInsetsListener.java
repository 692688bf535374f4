/*
 * computeIndex returns (i - i2) * i3 + i4, so (5, 2, 4, 1) gives 13. onApplyWindowInsets returns
 * fy0.c's result.
 */
package app.layout;

import android.view.View;

import yads.fy0;

public final class WindowInsetsListener implements v4.t_2 {
    public static int computeIndex(int i, int i2, int i3, int i4) {
        // This is plain int arithmetic, so large inputs overflow and wrap without an error.
        return (i - i2) * i3 + i4;
    }

    @Override
    public v4.e1_2 onApplyWindowInsets(View view, v4.e1_2 insets) {
        return fy0.c(view, insets);
    }
}

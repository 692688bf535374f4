/*
 * Wraps construction of a BlendModeColorFilter from a color int and a BlendMode. Each call returns
 * a new instance.
 */
package app.graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class BlendFilters {
    public static BlendModeColorFilter createColorFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }
}

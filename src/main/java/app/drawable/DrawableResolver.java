package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.r0_2;

public final class DrawableResolver {
    /**
     * Looks up drawableRes through the instance from r0_2.b(), using the given context.
     */
    public static Drawable getDrawable(Context context, int drawableRes) {
        r0_2 manager = r0_2.b();
        return manager.c(context, drawableRes);
    }
}

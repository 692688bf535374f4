package app.floating2;

import androidx.compose.runtime.t2_2;

import base.Unit;

/**
 * Draws the permission guide with an action from outside, always with flag value 7; mask is
 * dropped.
 */
public final class GuideContentLambda implements functions.Function2 {

    public final functions.Function0 content;

    public GuideContentLambda(int mask, functions.Function0 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object value, Object flagsObj) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) value;
        ((Integer) flagsObj).getClass();
        int changed = t2_2.b(7);
        GuideComposables.PermissionGuide(this.content, composer, changed);
        return Unit.INSTANCE;
    }
}

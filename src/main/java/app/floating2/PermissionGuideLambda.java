/*
 * Compose content lambda that calls PermissionGuide with an action built from the activity. It
 * remembers that action across recompositions, so a new one is made only when the activity
 * instance changes.
 */
package app.floating2;

import app.compose.TaggedLogAction;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.floating.PermissionGuideActivity;

public final class PermissionGuideLambda implements kotlin.jvm.functions.Function2 {

    public final PermissionGuideActivity activity;

    public PermissionGuideLambda(PermissionGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value, Object flagsObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        int flags = (Integer) flagsObj;
        int unused = PermissionGuideActivity.DEFAULT_VALUE;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            final PermissionGuideActivity activity = this.activity;
            // changedInstance reports whether the activity differs by identity from the one
            // recorded at this point on the previous composition.
            boolean changedActivity = composer.changedInstance(activity);
            Object action = composer.rememberedValue();
            // Remember the action, recreating it only when the activity changed
            if (changedActivity || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // The new action is stored with updateRememberedValue, so the next composition
                // reads the same object back from rememberedValue instead of creating another one.
                action = new TaggedLogAction(activity, 4);
                composer.updateRememberedValue(action);
            }
            GuideComposables.PermissionGuide((kotlin.jvm.functions.Function0) action, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

package app.floating2;

import app.compose.TaggedLogAction;

import base.Unit;

import selnevia.instagram.video.downloader.photo.floating.PermissionGuideActivity;

/**
 * Content callback for the permission guide screen.
 */
public final class PermissionGuideLambda implements functions.Function2 {

    public final PermissionGuideActivity activity;

    public PermissionGuideLambda(PermissionGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value, Object flagsObj) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) value;
        int flags = (Integer) flagsObj;
        int unused = PermissionGuideActivity.DEFAULT_VALUE;
        if (composer.C(flags & 1, (flags & 3) != 2)) {
            // Held in a local so that the change check and the new action use the same activity
            // reference.
            final PermissionGuideActivity activity = this.activity;
            boolean changedActivity = composer.L(activity);
            Object action = composer.I();
            // Remember the action, recreating it only when the activity changed
            if (changedActivity || action == androidx.compose.runtime.j_2.a_2.a) {
                action = new TaggedLogAction(activity, 4);
                composer.D(action);
            }
            // The cast assumes the stored value is a Function0, so nothing else may be stored in
            // this slot.
            GuideComposables.PermissionGuide((functions.Function0) action, composer, 6);
        } else {
            composer.l();
        }
        return Unit.INSTANCE;
    }
}

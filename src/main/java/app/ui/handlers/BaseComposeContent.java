/*
 * Compose content lambda that renders the activity's Content unless the composer reports that this
 * group can be skipped.
 */
package app.ui.handlers;

import androidx.compose.runtime.Composer;

import selnevia.instagram.video.downloader.photo.view.activity.BaseComposeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BaseComposeContent implements Function2 {
    public final BaseComposeActivity activity;

    public BaseComposeContent(BaseComposeActivity baseComposeActivity) {
        this.activity = baseComposeActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        int i = BaseComposeActivity.$stable;
        // The low two bits of changed carry the parameter-change state, and the value 2 in them
        // means nothing changed. In that case shouldExecute may return false, and the group is
        // closed with skipToGroupEnd.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            this.activity.Content(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

package app.floating2;

import base.Unit;

import selnevia.instagram.video.downloader.photo.floating.ChooseFolderGuideActivity;

/**
 * Content callback for the choose-folder guide activity.
 */
public final class ChooseFolderGuideLambda implements functions.Function2 {

    public final ChooseFolderGuideActivity activity;

    public ChooseFolderGuideLambda(ChooseFolderGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value, Object flagsObj) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) value;
        int flags = (Integer) flagsObj;
        int unused = ChooseFolderGuideActivity.DEFAULT_VALUE;
        // Guide content is drawn only when the check on the incoming flags passes; its own flags
        // are always 6.
        if (composer.C(flags & 1, (flags & 3) != 2)) {
            activity.GuideContent(composer, 6);
        } else {
            composer.l();
        }
        return Unit.INSTANCE;
    }
}

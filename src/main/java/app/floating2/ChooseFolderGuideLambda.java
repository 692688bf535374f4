/*
 * Compose content lambda that draws the activity's GuideContent when the changed flags require it,
 * and otherwise skips the group.
 */
package app.floating2;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.floating.ChooseFolderGuideActivity;

public final class ChooseFolderGuideLambda implements kotlin.jvm.functions.Function2 {

    public final ChooseFolderGuideActivity activity;

    public ChooseFolderGuideLambda(ChooseFolderGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value, Object flagsObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        int flags = (Integer) flagsObj;
        int unused = ChooseFolderGuideActivity.DEFAULT_VALUE;
        // When the two low bits of flags equal 2, no parameter changed and nothing forces a run,
        // so the group is skipped. Otherwise GuideContent receives the fixed flags 6.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            activity.GuideContent(composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

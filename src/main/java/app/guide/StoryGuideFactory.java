/*
 * Supplier picked by variant: 0 builds the story guide, 1 returns the current configured text, and
 * any other value returns a fixed status string.
 */
package app.guide;

import app.core.AppConfig;

import kotlin.collections.CollectionsKt;

public final class StoryGuideFactory implements kotlin.jvm.functions.Function0 {

    public final int variant;

    public StoryGuideFactory(int factory_kind_1) {
        this.variant = factory_kind_1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Built like the post and reels guides, with two methods of two steps each; only
                // the story-specific first-step pictures differ. The first step of each method
                // carries the share badge and true.
                return new GuideData(GuideCategory.STORY, instagram.video.downloader.story.saver.ig.R.string.story, CollectionsKt.listOf(new GuideMethod[]{new GuideMethod(instagram.video.downloader.story.saver.ig.R.string.copy_link_to_download, CollectionsKt.listOf(new GuideMethodStep[]{new GuideMethodStep(instagram.video.downloader.story.saver.ig.R.string.guide_common_step_1, instagram.video.downloader.story.saver.ig.R.drawable.guide_story_method_1_step_1, instagram.video.downloader.story.saver.ig.R.drawable.ic_ins_share, true), new GuideMethodStep(instagram.video.downloader.story.saver.ig.R.string.guide_common_method_1_step_2, instagram.video.downloader.story.saver.ig.R.drawable.guide_common_method_1_step_2, 0, false)})), new GuideMethod(instagram.video.downloader.story.saver.ig.R.string.share_link_to_download, CollectionsKt.listOf(new GuideMethodStep[]{new GuideMethodStep(instagram.video.downloader.story.saver.ig.R.string.guide_common_step_2, instagram.video.downloader.story.saver.ig.R.drawable.guide_story_method_2_step_1, instagram.video.downloader.story.saver.ig.R.drawable.ic_ins_share, true), new GuideMethodStep(instagram.video.downloader.story.saver.ig.R.string.guide_common_method_2_step_2, instagram.video.downloader.story.saver.ig.R.drawable.guide_common_method_2_step_2, 0, false)}))}));
            case 1:
                // Reads the value at call time, so later config changes show up on the next call;
                // the cast throws ClassCastException if the value holds something other than a
                // String.
                return (String) AppConfig.configText.getValue();
            default:
                return "updateDownloadStatus: COMPLETED";
        }
    }
}

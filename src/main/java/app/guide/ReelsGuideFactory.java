/*
 * Supplier chosen by variant: 0 builds the reels guide, and any other value returns a new
 * AdvertSdkProvider on each call.
 */
package app.guide;

import kotlin.collections.CollectionsKt;

import app.advert.AdvertSdkProvider;

public final class ReelsGuideFactory implements kotlin.jvm.functions.Function0 {

    public final int variant;

    public ReelsGuideFactory(int factory_kind_1) {
        this.variant = factory_kind_1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Same shape as the post and story guides, with two methods of two steps each;
                // only the first-step pictures differ, and the second steps reuse the common
                // method drawables. The first step of each method carries the share badge and
                // true, the second 0 and false.
                return new GuideData(GuideCategory.REELS, instagram.video.downloader.story.saver.ig.R.string.reels, CollectionsKt.listOf(new GuideMethod[]{new GuideMethod(instagram.video.downloader.story.saver.ig.R.string.copy_link_to_download, CollectionsKt.listOf(new GuideMethodStep[]{new GuideMethodStep(instagram.video.downloader.story.saver.ig.R.string.guide_common_step_1, instagram.video.downloader.story.saver.ig.R.drawable.guide_reels_method_1_step_1, instagram.video.downloader.story.saver.ig.R.drawable.ic_ins_share, true), new GuideMethodStep(instagram.video.downloader.story.saver.ig.R.string.guide_common_method_1_step_2, instagram.video.downloader.story.saver.ig.R.drawable.guide_common_method_1_step_2, 0, false)})), new GuideMethod(instagram.video.downloader.story.saver.ig.R.string.share_link_to_download, CollectionsKt.listOf(new GuideMethodStep[]{new GuideMethodStep(instagram.video.downloader.story.saver.ig.R.string.guide_common_step_2, instagram.video.downloader.story.saver.ig.R.drawable.guide_reels_method_2_step_1, instagram.video.downloader.story.saver.ig.R.drawable.ic_ins_share, true), new GuideMethodStep(instagram.video.downloader.story.saver.ig.R.string.guide_common_method_2_step_2, instagram.video.downloader.story.saver.ig.R.drawable.guide_common_method_2_step_2, 0, false)}))}));
            default:
                return new AdvertSdkProvider();
        }
    }
}

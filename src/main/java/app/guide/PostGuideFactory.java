/*
 * Supplier whose result depends on the variant fixed at construction: 0 builds the guide for
 * posts, 1 a new SurfaceRenderer, and any other value a list of ids. Each call builds a fresh
 * object.
 */
package app.guide;

import app.core.AppConfig;

import kotlin.collections.CollectionsKt;

import java.util.List;

import app.render.surface.SurfaceRenderer;

public final class PostGuideFactory implements kotlin.jvm.functions.Function0 {

    public final int variant;

    public PostGuideFactory(int factory_kind_1) {
        this.variant = factory_kind_1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Two methods, copy link and share link, each with two steps. Only the first step
                // of each carries the share badge drawable and true, while the second uses 0 and
                // false. The second steps use the common drawables shared with the other guides.
                return new GuideData(GuideCategory.POST, instagram.video.downloader.story.saver.ig.R.string.post, CollectionsKt.listOf(new GuideMethod[]{new GuideMethod(instagram.video.downloader.story.saver.ig.R.string.copy_link_to_download, CollectionsKt.listOf(new GuideMethodStep[]{new GuideMethodStep(instagram.video.downloader.story.saver.ig.R.string.guide_common_step_1, instagram.video.downloader.story.saver.ig.R.drawable.guide_post_method_1_step_1, instagram.video.downloader.story.saver.ig.R.drawable.ic_ins_share, true), new GuideMethodStep(instagram.video.downloader.story.saver.ig.R.string.guide_common_method_1_step_2, instagram.video.downloader.story.saver.ig.R.drawable.guide_common_method_1_step_2, 0, false)})), new GuideMethod(instagram.video.downloader.story.saver.ig.R.string.share_link_to_download, CollectionsKt.listOf(new GuideMethodStep[]{new GuideMethodStep(instagram.video.downloader.story.saver.ig.R.string.guide_common_step_2, instagram.video.downloader.story.saver.ig.R.drawable.guide_post_method_2_step_1, instagram.video.downloader.story.saver.ig.R.drawable.ic_ins_share, true), new GuideMethodStep(instagram.video.downloader.story.saver.ig.R.string.guide_common_method_2_step_2, instagram.video.downloader.story.saver.ig.R.drawable.guide_common_method_2_step_2, 0, false)}))}));
            case 1:
                return new SurfaceRenderer();
            default:
                // Configured ids joined with the built-in ones
                List<String> fixedIds = CollectionsKt.arrayListOf(new String[]{"3b19c067-dc22-4a4f-b599-3a5aa9e79621", "46DA9E9E6C84EBF2331FC19DF47152CC", "0DED2B811F28F129F41B53601D74B66E", "CE7E65900E4926A07B151AE4229FA2F6", "CBF47F29DCD2D01AC8BE907F1236FA73", "C55A1875F46B2B4380AA65954D2865A3", "CE7E65900E4926A07B151AE4229FA2F6", "B5EAC77D7CC7344731308584E4C7CEED"});
                // Configured ids come first, and distinct keeps the first occurrence of each, so
                // order is kept and repeats vanish. For example, one configured id not in the
                // fixed list plus the eight fixed entries, one of which appears twice, gives eight
                // ids.
                return CollectionsKt.distinct(CollectionsKt.plus((Iterable) (List) AppConfig.configIds.getValue(), fixedIds));
        }
    }
}

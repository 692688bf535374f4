/*
 * Supplies one of four values by kind, using no constructor state besides the kind. Kind 0 gives
 * the media-info DAO from MediaInfoDatabase2, and kind 1 gives a value from CrashlyticsWorkers.
 * Kind 2 gives a fixed GuideData for the music download guide, and any other kind gives a fixed
 * log line.
 */
package app.parse;

import com.android.now.appcontext.AppContextHolder;
import com.synerix.android.downloads.db.MediaInfoDatabase2;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import instagram.video.downloader.story.saver.ig.R;

import app.guide.GuideCategory;
import app.guide.GuideData;
import app.guide.GuideMethod;
import app.guide.GuideMethodStep;

import kotlin.collections.CollectionsKt;

import kotlin.Lazy;

import app.advert.AdvertConfigKt;

import kotlin.jvm.functions.Function0;

public final class DatabaseOrGuideSupplier implements Function0 {
    public final int kind;

    public DatabaseOrGuideSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppContextHolder.Companion.getClass();
                // The context comes from AppContextHolder rather than from a caller, so this kind
                // needs no target object.
                return MediaInfoDatabase2.holder.get(AppContextHolder.AppContextCompanion.getContext()).dao();
            case 1:
                return CrashlyticsWorkers.Companion.c();
            case 2:
                // Two methods of three steps each. Every GuideMethodStep takes a string resource,
                // a drawable, a second drawable or 0, and a flag. Here the flag is true exactly
                // when that second drawable is given.
                return new GuideData(GuideCategory.MUSIC, R.string.music, CollectionsKt.listOf(new GuideMethod[]{new GuideMethod(R.string.copy_link_to_download, CollectionsKt.listOf(new GuideMethodStep[]{new GuideMethodStep(R.string.guide_common_step_1, R.drawable.guide_reels_method_1_step_1, R.drawable.ic_ins_share, true), new GuideMethodStep(R.string.guide_common_method_1_step_2, R.drawable.guide_common_method_1_step_2, 0, false), new GuideMethodStep(R.string.guide_music_method_1_step_3, R.drawable.guide_music_method_1_step_3, R.drawable.ic_more_black, true)})), new GuideMethod(R.string.copy_link_to_download_music, CollectionsKt.listOf(new GuideMethodStep[]{new GuideMethodStep(R.string.guide_music_method_2_step_1, R.drawable.guide_music_method_2_step_1, 0, false), new GuideMethodStep(R.string.guide_music_method_2_step_2, R.drawable.guide_music_method_2_step_2, R.drawable.ic_more_black, true), new GuideMethodStep(R.string.guide_common_method_2_step_2, R.drawable.guide_common_method_2_step_2, 0, false)}))}));
            default:
                Lazy lazy = AdvertConfigKt.sdkName;
                return "destroy: call SynerixAd destroy";
        }
    }
}

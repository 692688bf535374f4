package app.parse;

import androidx.fragment.app.SpecialEffectsController;
import app.advert.AdvertHelper;
import ad.core.AdType;
import app.core.AppConfig;
import app.coroutine.AppScope;
import app.instance.FeatureFlags;
import app.instagram.pattern.InstagramLinkParser;
import app.task.PerformanceTier;
import app.download4.TaskSource;
import app.instagram.store.NodeDao;
import app.instagram.store.TimelineDataDao;
import app.timeline2.InsTimelineData;
import purchase.VipManagerKt;

import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode;
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase;

/**
 * Kind decides the casts: 0 starts a link parse, 1 removes a fragment operation, and any other
 * kind stores timeline data.
 */
public final class KindedParseRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public KindedParseRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj2 = this.second;
        Object obj = this.first;
        switch (i) {
            case 0:
                String sourceUrl = (String) obj;
                TaskSource parseSource = (TaskSource) obj2;
                DownloaderSettings companion = DownloaderSettings.Companion;
                companion.getClass();
                // The reset runs first. The animator and the two launches below then replace
                // whatever the previous parse left.
                DownloaderSettings.resetState();
                // Reel is checked before story, so a URL matching both counts as a reel. A URL
                // matching neither counts as a post.
                InsMediaKind mediaKind = InstagramLinkParser.isReel(sourceUrl) ? InsMediaKind.INS_REEL : InstagramLinkParser.isStory(sourceUrl) ? InsMediaKind.INS_STORY : InsMediaKind.INS_POST;
                kotlinx.coroutines.flow.MutableStateFlow configFlow = AppConfig.stateFlow;
                // The remote "at_least_parse_time2" value becomes the animator's minimum time.
                long minParseTimeMs = FeatureFlags.getInstance().getLong("at_least_parse_time2");
                DownloaderSettings.progressAnimator =
                        new ParseProgressAnimator(minParseTimeMs,
                                new ParseCallback(mediaKind, 0));
                kotlinx.coroutines.CoroutineScope scope = AppScope.scope;
                // The start emitter is launched before the request runner below.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DownloaderSettings.ParseStartEmitter(sourceUrl, parseSource, null));
                // The animation starts only for VIP users, low-tier devices, or when an
                // interstitial is ready or showable. Otherwise the animator exists but stays idle.
                if (VipManagerKt.isVip() || PerformanceTier.isLowTier() || AdvertHelper.isAdReady(AdType.Interstitial, "InterstitialDownload") || AdvertHelper.canShowAd(AdvertHelper.INSTANCE, AdvertHelper.currentContext(), AdType.Interstitial, "InterstitialDownload", false, 24)) {
                    ParseProgressAnimator parseProgressAnimator = DownloaderSettings.progressAnimator;
                    // The static field is read again, so it is null-checked before start.
                    if (parseProgressAnimator != null) {
                        parseProgressAnimator.start();
                    }
                }
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DownloaderSettings.ParseRequestRunner(sourceUrl, parseSource, null));
                return;
            case 1:
                SpecialEffectsController controller = (SpecialEffectsController) obj;
                SpecialEffectsController.FragmentStateManagerOperation operation = (SpecialEffectsController.FragmentStateManagerOperation) obj2;
                controller.b.remove(operation);
                controller.c.remove(operation);
                return;
            default:
                InsTimelineData insTimelineData = (InsTimelineData) obj;
                InsTimelineDatabase insTimelineDatabase = (InsTimelineDatabase) obj2;
                InsTimelineDatabase.Companion databaseCompanion = InsTimelineDatabase.Companion;
                Iterable nodes = insTimelineData.nodes;
                // Nodes go in before the timeline row. A null node list skips them, but the row is
                // still inserted.
                if (nodes != null) {
                    for (InsTimelineNode node : (Iterable<InsTimelineNode>) nodes) {
                        ((NodeDao) insTimelineDatabase.nodeDao.getValue()).insert(node);
                    }
                }
                ((TimelineDataDao) insTimelineDatabase.timelineDataDao.getValue()).insert(insTimelineData);
                return;
        }
    }
}

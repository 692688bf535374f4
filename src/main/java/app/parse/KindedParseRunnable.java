/*
 * Runnable holding two untyped values whose meaning depends on kind: a URL string and a TaskSource
 * for kind 0, or an InsTimelineData and an InsTimelineDatabase otherwise. run reads both values
 * once and casts them inside the chosen branch, so a mismatched pair fails with ClassCastException
 * only when the task executes.
 */
package app.parse;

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
 * Kind decides the casts: 0 starts a link parse, and any other kind stores timeline data.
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
                // The parse itself (status events, parser choice) is DownloaderSettings.startParse.
                DownloaderSettings.INSTANCE.startParse(sourceUrl, parseSource);
                return;
            default:
                InsTimelineData insTimelineData = (InsTimelineData) obj;
                InsTimelineDatabase insTimelineDatabase = (InsTimelineDatabase) obj2;
                InsTimelineDatabase.Companion databaseCompanion = InsTimelineDatabase.Companion;
                Iterable nodes = insTimelineData.getNodes();
                // A null node list skips the node inserts, but the timeline data row is still
                // inserted.
                if (nodes != null) {
                    // Nodes are inserted one at a time and before the parent data, with the DAO
                    // fetched through nodeDao.getValue() on each iteration.
                    for (InsTimelineNode node : (Iterable<InsTimelineNode>) nodes) {
                        ((NodeDao) insTimelineDatabase.nodeDao.getValue()).insert(node);
                    }
                }
                ((TimelineDataDao) insTimelineDatabase.timelineDataDao.getValue()).insert(insTimelineData);
                return;
        }
    }
}

/*
 * Runs one of two jobs chosen by kind, with both inputs held as Object and cast inside run. Kind 0
 * hands first and second to a static method of another class. Any other kind deletes a timeline
 * entry from InsTimelineDatabase and then the node list that entry carries.
 */
package app.timeline.task;

import com.mbridge.msdk.config.component.base.b_2;

import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase;

import java.util.ArrayList;

import app.instagram.store.NodeDao;
import app.instagram.store.TimelineDataDao;
import app.timeline2.InsTimelineData;

public final class PipelineTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PipelineTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                com.mbridge.msdk.config.component.pipeline.a_2.c((com.mbridge.msdk.config.component.pipeline.a_2) first, (b_2) second);
                return;
            default:
                InsTimelineDatabase database = (InsTimelineDatabase) first;
                InsTimelineData node = (InsTimelineData) this.second;
                InsTimelineDatabase.Companion companion = InsTimelineDatabase.Companion;
                ((TimelineDataDao) database.timelineDataDao.getValue()).delete(node);
                ArrayList subImages = node.nodes;
                if (subImages != null) {
                    ((NodeDao) database.nodeDao.getValue()).deleteAll(subImages);
                    return;
                }
                return;
        }
    }
}

/*
 * When run, removes timeline rows through the DAOs of the timeline database. Timelines and
 * highlights are deleted unconditionally, while timeline data, nodes and users are deleted only
 * when their isUse flag is false. The five groups are processed in a fixed order and run itself
 * opens no transaction, so an exception partway through leaves the earlier deletions in place.
 */
package app.timeline3

import app.timeline2.InsTimeline
import app.timeline2.InsTimelineData
import app.timeline2.InsTimelineHighlight
import app.timeline2.InsUpUser
import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase
import logging.AppLogger

/**
 * Writes the given timeline entities through the timeline database's DAOs; timeline data,
 * nodes and users that are still in use are skipped.
 */
class TimelineSaveTask(
    private val timelines: List<InsTimeline>,
    private val database: InsTimelineDatabase,
    private val highlights: List<InsTimelineHighlight>,
    private val timelineData: List<InsTimelineData>,
    private val nodes: List<InsTimelineNode>,
    private val insUpUserAllList: List<InsUpUser>,
) : Runnable {

    override fun run() {
        database.timelineDao.apply {
            for (databaseTimeline in timelines) {
                AppLogger.i { databaseTimeline.toString() }
                deleteByTimelineId(databaseTimeline)
            }
        }
        database.insTimelineHighlightDao.apply {
            for (databaseHighlight in highlights) {
                AppLogger.i { databaseHighlight.toString() }
                deleteByHighlightId(databaseHighlight)
            }
        }
        database.timelineDataDao.apply {
            // The loop variable shadows the timelineData field, so inside the loop the name means
            // one element, not the list.
            for (timelineData in timelineData) {
                // Rows still marked in use are kept; only entries with isUse false reach
                // deleteByTimelineDataId.
                if (!timelineData.isUse) {
                    AppLogger.i { "删除 $timelineData" }
                    deleteByTimelineDataId(timelineData)
                }
            }
        }
        database.timelineNodeDao.apply {
            for (timelineNode in nodes) {
                // Nodes and users below follow the same rule: only entries whose isUse is false
                // are deleted.
                if (!timelineNode.isUse) {
                    AppLogger.i { "删除 $timelineNode" }
                    delete(timelineNode)
                }
            }
        }
        database.insUpUserDao.apply {
            for (upUser in insUpUserAllList) {
                if (!upUser.isUse) {
                    AppLogger.i { "删除 $upUser" }
                    deleteByUserName(upUser)
                }
            }
        }
    }

}

/*
 * Removes, from every cached timeline's timelineDataList in database.timelineMap, each entry whose
 * timelineDataId appears in the given list; timelines whose list is null are skipped.
 */
package app.timeline3

import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase

class InitListenerContinuation(
    private val database: InsTimelineDatabase,
) : suspend (List<Any?>) -> Unit {
    override suspend fun invoke(result: List<Any?>) {
        database.timelineMap.values.toList().forEach {
            it.timelineDataList?.removeAll {
                result.contains(it.timelineDataId)
            }
        }
    }

}

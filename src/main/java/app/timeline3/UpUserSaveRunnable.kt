/*
 * Does one insert on whatever thread runs it; ProfileSyncAction queues it on
 * InsTimelineDatabase.executor.
 */
package app.timeline3

import app.timeline2.InsUpUser
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase

/** Writes a post author (up user) into the timeline database, replacing its row. */
class UpUserSaveRunnable(
    private val db: InsTimelineDatabase,
    private val user: InsUpUser,
) : Runnable {
    override fun run() {
        db.upUserDao.value.insert(user)
    }
}

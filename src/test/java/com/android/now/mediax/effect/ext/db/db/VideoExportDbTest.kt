/*
 * Exercises the video export history DAO on an in-memory Room database. It covers
 * insert-with-replace by task id, the observed list ordered newest first, and delete by task id.
 * Each query reads the first value the flow emits.
 */
package com.android.now.mediax.effect.ext.db.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import video.export.VideoExportRecord

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoExportDbTest {

    @Test
    fun exportHistoryListsNewestFirstReplacesAndDeletesByTask() = runBlocking {
        // The in-memory database disappears when it is closed at the end.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), VideoExportDb::class.java).build()
        val dao = db.videoExportDao()
        dao.insert(VideoExportRecord("t1", "content://in/1", null, 100L, 2))
        dao.insert(VideoExportRecord("t2", "content://in/2", null, 200L, 0))
        // The same task id again replaces the row, now with a saved URI, instead of adding a third
        // row.
        dao.insert(VideoExportRecord("t1", "content://in/1", "content://saved/1", 100L, 2))
        // t2 has the later value of 200 and comes first. The replaced t1 follows.
        assertEquals(listOf("t2", "t1"), dao.observeExports().first().map { it.taskId })
        // Index 1 is the replaced t1 row, which must carry the new saved URI.
        assertEquals("content://saved/1", dao.observeExports().first()[1].savedUri)
        dao.deleteByTaskId("t2")
        // Only the row with that task id is removed.
        assertEquals(listOf("t1"), dao.observeExports().first().map { it.taskId })
        db.close()
    }
}

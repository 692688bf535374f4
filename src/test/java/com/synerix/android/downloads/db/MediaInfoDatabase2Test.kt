/*
 * Covers the two DAOs of the downloads database on an in-memory Room instance. Media records are
 * keyed by source, so a second insert with the same source replaces the first, and batch delete
 * works by a list of sources. Link records are grouped by post source, updated one row at a time
 * and deleted as a list. Each test gets its own database, closed afterwards.
 */
package com.synerix.android.downloads.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.purchase.MediaInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaInfoDatabase2Test {

    /**
     * Queries here run on the test thread, which Room refuses unless main-thread queries are
     * allowed. JUnit builds a new instance, and so a new database, per test.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), MediaInfoDatabase2::class.java)
        .allowMainThreadQueries().build()

    /**
     * Builds a media record where only the source, type and definition vary.
     */
    private fun media(source: String, type: String, definition: String? = null) = MediaInfo(
        source, "user", "User", "1", null, "caption", null, 10L, 20L, type, 0L, null, 0, null, 0, definition, true, 1, 30L, null,
    )

    /**
     * The URL also fills the third field. Only the URL, source and local URI vary.
     */
    private fun link(url: String, source: String, localUri: String?) =
        LinkInfo(url, source, url, "video", localUri, null, null, null, 5L, "a.mp4", "t", 0, null, null)

    @After
    fun close() = db.close()

    @Test
    fun downloadRecordsSaveReplaceAndDeleteBySource() {
        val dao = db.mediaInfoDao()
        dao.insert(media("https://www.instagram.com/p/A/", "video"))
        dao.insert(media("https://www.instagram.com/p/B/", "image"))
        // The same source as the first insert, now as an image with an "fhd" definition, replaces
        // that row.
        dao.insert(media("https://www.instagram.com/p/A/", "image", "fhd"))
        val a = dao.get("https://www.instagram.com/p/A/")!!
        assertEquals("image", a.type)
        // The "fhd" definition reads back as isFhd.
        assertEquals(true, a.isFhd)
        assertEquals(true, a.supportFhd)
        // Two rows remain: the replaced A and B.
        assertEquals(2, dao.getAll().size)
        dao.deleteBySources(listOf("https://www.instagram.com/p/A/"))
        assertNull(dao.get("https://www.instagram.com/p/A/"))
        assertEquals(listOf("https://www.instagram.com/p/B/"), dao.getAll().map { it.source })
    }

    @Test
    fun linksOfAPostAreFoundBySourceAndUpdated() {
        val dao = db.linkInfoDao()
        dao.insert(link("https://cdn/1.mp4", "post1", null))
        dao.insert(link("https://cdn/2.mp4", "post1", null))
        dao.insert(link("https://cdn/3.mp4", "post2", null))
        // The update targets the cdn/1 row and sets only that row's local URI. cdn/2 keeps null.
        dao.update(link("https://cdn/1.mp4", "post1", "content://media/1"))
        // Sorted by URL so that cdn/1 comes before cdn/2.
        val links = dao.getBySource("post1").sortedBy { it.url }
        assertEquals(listOf("content://media/1", null), links.map { it.localUri })
        dao.delete(links)
        // Deleting the post1 links leaves only post2's link.
        assertEquals(listOf("post2"), dao.getAll().map { it.source })
    }
}

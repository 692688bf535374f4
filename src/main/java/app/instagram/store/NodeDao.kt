/*
 * Room DAO for ins_timeline_node that lists every row, inserts one node under Room's default abort
 * conflict strategy, and deletes one node or a list.
 */
package app.instagram.store

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode

@Dao
interface NodeDao {
    @Query("SELECT * from ins_timeline_node")
    fun getAll(): List<InsTimelineNode>

    @Insert
    fun insert(data: InsTimelineNode)

    @Delete
    fun delete(tg: InsTimelineNode)

    @Delete
    fun deleteAll(nodes:ArrayList<InsTimelineNode>)
}

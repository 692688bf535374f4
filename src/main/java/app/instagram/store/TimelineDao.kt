/*
 * Room DAO for ins_timeline rows that lists them all, inserts with REPLACE so a conflicting row is
 * overwritten, and deletes one.
 */
package app.instagram.store

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.timeline2.InsTimeline

@Dao
interface TimelineDao{
    @Query("SELECT * from ins_timeline")
    fun getAll(): List<InsTimeline>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: InsTimeline)

    @Delete
    fun delete(data: InsTimeline)
}

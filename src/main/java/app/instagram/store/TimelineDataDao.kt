/*
 * Room DAO for ins_timeline_data that inserts with REPLACE so a row with a conflicting key is
 * overwritten, deletes one entry, and lists every row.
 */
package app.instagram.store

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.timeline2.InsTimelineData

@Dao
interface TimelineDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(timelineData: InsTimelineData)

    @Delete
    fun delete(data: InsTimelineData)

    @Query("SELECT * from ins_timeline_data")
    fun getAll():List<InsTimelineData>
}

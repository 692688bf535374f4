/*
 * Declares the Room DAO for ins_timeline_highlight rows, which can read every row and delete one
 * entity.
 */
package app.instagram.store

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import app.timeline2.InsHighlight

@Dao
interface HighlightDao{
    @Query("SELECT * from ins_timeline_highlight")
    fun getAll(): List<InsHighlight>

    @Delete
    fun delete(data: InsHighlight)

}

/*
 * Room DAO for link_info: insert, update, bulk delete, and reads of all rows or of rows whose
 * source column equals the given link.
 */
package app.purchase

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.synerix.android.downloads.db.LinkInfo

@Dao
interface LinkInfoDao {

    @Insert
    fun insert(linkInfo: LinkInfo)

    @Update
    fun update(linkInfo: LinkInfo)

    @Query("SELECT * from link_info WHERE source=:sourceLink")
    fun getBySource(sourceLink:String): MutableList<LinkInfo>

    @Delete
    fun delete(links: List<LinkInfo>)

    @Query("SELECT * from link_info")
    fun getAll(): MutableList<LinkInfo>
}

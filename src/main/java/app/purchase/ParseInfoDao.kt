/*
 * Room DAO for parse_info. Every insert replaces any row with the same sourceLink, lookups go by
 * that key, and both listings return rows newest timestamp first.
 */
package app.purchase

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ParseInfoDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public fun insert(parseInfo: ParseInfo)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun upsertAll(list: Array<ParseInfo>)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public fun insertAll(list: ArrayList<ParseInfo>)

  /**
   * A null sourceLink deletes nothing, because SQL "= NULL" is never true.
   */
  @Query("DELETE FROM parse_info WHERE sourceLink = :sourceLink")
  public abstract fun deleteBySourceLink(sourceLink: String?)

  /**
   * findBySourceLink and get run the same query, and both return null when no row matches.
   */
  @Query("SELECT * FROM parse_info WHERE sourceLink = :sourceLink")
  public abstract fun findBySourceLink(sourceLink: String): ParseInfo?

  @Query("SELECT * FROM parse_info WHERE sourceLink = :sourceLink")
  public abstract fun get(sourceLink: String): ParseInfo?

  @Query("SELECT * from parse_info ORDER BY timestamp DESC")
  public abstract fun getAll(): List<ParseInfo>

  /**
   * Because of the invalidation tracker, the Flow emits again after writes to parse_info.
   */
  @Query("SELECT * from parse_info ORDER BY timestamp DESC")
  public abstract fun observeAll(): Flow<List<ParseInfo>>
}

/*
 * Room entity for parse_info rows keyed by sourceLink. parsedLink and from default to empty
 * strings.
 */
package app.purchase

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "parse_info")
data class ParseInfo(
  @PrimaryKey @ColumnInfo("sourceLink") val sourceLink: String,
  @ColumnInfo("parsedLink") val parsedLink: String = "",
  val parseStatus: Int, val timestamp: Long,
  @ColumnInfo("from") val from: String = "")

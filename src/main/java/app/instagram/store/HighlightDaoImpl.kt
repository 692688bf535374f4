/*
 * Implements HighlightDao over a RoomDatabase by building the SQL adapters once in init and
 * running each DAO call through DbAccess.performBlocking. delete wraps the entity in a
 * HighlightDeleteAction, which reaches back into the public deleteAdapter field, so that field
 * must stay visible to the action. getAll runs a HighlightSelectAll and casts its result to a
 * list. The read passes the flags true, false and the delete passes false, true.
 */
package app.instagram.store

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import app.timeline2.InsHighlight
import dbutil.DbAccess
import androidx.room.EntityInsertAdapter
import androidx.room.EntityDeleteOrUpdateAdapter

@Suppress(names = ["UNCHECKED_CAST"])
public class HighlightDaoImpl(
  @JvmField
  public val __db: RoomDatabase,
) : HighlightDao {
  private val insertAdapter: EntityInsertAdapter<InsHighlight>
  @JvmField
  public val deleteAdapter: EntityDeleteOrUpdateAdapter<InsHighlight>
  private val updateAdapter: EntityDeleteOrUpdateAdapter<InsHighlight>
  init {
    this.insertAdapter = object : EntityInsertAdapter<InsHighlight>() {
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `ins_timeline_highlight` (`highlightId`,`timelineId`,`highlightName`,`headUrl`,`upUsername`) VALUES (?,?,?,?,?)"

      // Binds the five columns in the order of the column list. highlightName and headUrl may be
      // null and are then bound as SQL NULL. highlightId, timelineId and upUsername are bound as
      // text directly.
      public override fun bind(statement: SQLiteStatement, entity: InsHighlight) {
        statement.bindText(1, entity.highlightId)
        statement.bindText(2, entity.timelineId)
        val _tmpHighlightName: String? = entity.highlightName
        if (_tmpHighlightName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpHighlightName)
        }
        val _tmpHeadUrl: String? = entity.headUrl
        if (_tmpHeadUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpHeadUrl)
        }
        statement.bindText(5, entity.upUsername)
      }
    }
    // Matches rows by highlightId alone, so no other field of the passed entity is compared.
    // Deleting an entity whose highlightId matches no row changes nothing.
    this.deleteAdapter = object : EntityDeleteOrUpdateAdapter<InsHighlight>() {
      public override fun createQuery(): String = "DELETE FROM `ins_timeline_highlight` WHERE `highlightId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: InsHighlight) {
        statement.bindText(1, entity.highlightId)
      }
    }
    this.updateAdapter = object : EntityDeleteOrUpdateAdapter<InsHighlight>() {
      public override fun createQuery(): String = "UPDATE OR ABORT `ins_timeline_highlight` SET `highlightId` = ?,`timelineId` = ?,`highlightName` = ?,`headUrl` = ?,`upUsername` = ? WHERE `highlightId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: InsHighlight) {
        statement.bindText(1, entity.highlightId)
        statement.bindText(2, entity.timelineId)
        val _tmpHighlightName: String? = entity.highlightName
        if (_tmpHighlightName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpHighlightName)
        }
        val _tmpHeadUrl: String? = entity.headUrl
        if (_tmpHeadUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpHeadUrl)
        }
        statement.bindText(5, entity.upUsername)
        // The sixth placeholder is the WHERE key and comes from the same entity as the first, so
        // an update keeps the row's highlightId.
        statement.bindText(6, entity.highlightId)
      }
    }
  }

  public override fun delete(data: InsHighlight) {
    val _action: HighlightDeleteAction = HighlightDeleteAction(this@HighlightDaoImpl, data)
    DbAccess.performBlocking(__db, false, true, _action)
  }

  public override fun getAll(): List<InsHighlight> {
    val _action: HighlightSelectAll = HighlightSelectAll()
    // The cast relies on HighlightSelectAll returning a List of InsHighlight, and the class-level
    // UNCHECKED_CAST suppression covers it.
    return DbAccess.performBlocking(__db, true, false, _action) as List<InsHighlight>
  }
}

/*
 * Implements TimelineDao over a RoomDatabase. init builds the SQL adapters once, and each DAO call
 * wraps its work in an action object run by DbAccess.performBlocking. insert and delete create
 * TimelineInsertAction and TimelineDeleteAction, which call back into the public insertAdapter and
 * deleteAdapter fields. getAll runs TimelineSelectAll with the flags true, false, while both
 * writes pass false, true.
 */
package app.instagram.store

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import app.timeline2.InsTimeline
import dbutil.DbAccess
import androidx.room.EntityInsertAdapter
import androidx.room.EntityDeleteOrUpdateAdapter

@Suppress(names = ["UNCHECKED_CAST"])
public class TimelineDaoImpl(
  @JvmField
  public val __db: RoomDatabase,
) : TimelineDao {
  @JvmField
  public val insertAdapter: EntityInsertAdapter<InsTimeline>
  @JvmField
  public val deleteAdapter: EntityDeleteOrUpdateAdapter<InsTimeline>
  private val updateAdapter: EntityDeleteOrUpdateAdapter<InsTimeline>
  init {
    this.insertAdapter = object : EntityInsertAdapter<InsTimeline>() {
      // The entity's userKey goes into column userUnique and its label into endCursor.
      // TimelineSelectAll reads them back into the same constructor slots.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `ins_timeline` (`timelineId`,`userUnique`,`type`,`endCursor`) VALUES (?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: InsTimeline) {
        statement.bindText(1, entity.timelineId)
        statement.bindText(2, entity.userKey)
        // type is widened from Int to Long for binding, and TimelineSelectAll narrows it back with
        // toInt.
        statement.bindLong(3, entity.type.toLong())
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLabel)
        }
      }
    }
    this.deleteAdapter = object : EntityDeleteOrUpdateAdapter<InsTimeline>() {
      // Deletes by timelineId alone, without comparing the other fields of the passed entity.
      public override fun createQuery(): String = "DELETE FROM `ins_timeline` WHERE `timelineId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: InsTimeline) {
        statement.bindText(1, entity.timelineId)
      }
    }
    this.updateAdapter = object : EntityDeleteOrUpdateAdapter<InsTimeline>() {
      public override fun createQuery(): String = "UPDATE OR ABORT `ins_timeline` SET `timelineId` = ?,`userUnique` = ?,`type` = ?,`endCursor` = ? WHERE `timelineId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: InsTimeline) {
        statement.bindText(1, entity.timelineId)
        statement.bindText(2, entity.userKey)
        statement.bindLong(3, entity.type.toLong())
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLabel)
        }
        // The WHERE key repeats timelineId from the same entity, so an update never moves a row to
        // a different key.
        statement.bindText(5, entity.timelineId)
      }
    }
  }

  public override fun insert(data: InsTimeline) {
    val _action: TimelineInsertAction = TimelineInsertAction(this@TimelineDaoImpl, data)
    DbAccess.performBlocking(__db, false, true, _action)
  }

  public override fun delete(data: InsTimeline) {
    val _action: TimelineDeleteAction = TimelineDeleteAction(this@TimelineDaoImpl, data)
    DbAccess.performBlocking(__db, false, true, _action)
  }

  public override fun getAll(): List<InsTimeline> {
    val _action: TimelineSelectAll = TimelineSelectAll()
    return DbAccess.performBlocking(__db, true, false, _action) as List<InsTimeline>
  }
}

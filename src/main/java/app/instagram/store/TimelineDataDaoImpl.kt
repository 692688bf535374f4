/*
 * Implements TimelineDataDao over a RoomDatabase, with init building the insert, delete and update
 * adapters once. insert and delete wrap the entity in a TimelineDataInsertAction or
 * TimelineDataDeleteAction, which call back into the public adapter fields. Every call runs
 * through DbAccess.performBlocking. getAll hands a TimelineDataQuery built with argument 1 to
 * performBlocking with the flags true, false, and casts the result to a list of InsTimelineData.
 */
package app.instagram.store

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import app.timeline2.InsTimelineData
import dbutil.DbAccess
import questionnaire.ui.TimelineDataQuery
import androidx.room.EntityInsertAdapter
import androidx.room.EntityDeleteOrUpdateAdapter

@Suppress(names = ["UNCHECKED_CAST"])
public class TimelineDataDaoImpl(
  @JvmField
  public val __db: RoomDatabase,
) : TimelineDataDao {
  @JvmField
  public val insertAdapter: EntityInsertAdapter<InsTimelineData>
  @JvmField
  public val deleteAdapter: EntityDeleteOrUpdateAdapter<InsTimelineData>
  private val updateAdapter: EntityDeleteOrUpdateAdapter<InsTimelineData>
  init {
    this.insertAdapter = object : EntityInsertAdapter<InsTimelineData>() {
      // Eleven placeholders follow the listed column order. sourceUrl is the key that the delete
      // and update adapters match on.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `ins_timeline_data` (`sourceUrl`,`timelineId`,`displayUrl`,`likes`,`caption`,`modifyTime`,`upUsername`,`mediaType`,`insId`,`takenAtTimestamp`,`thumbnailUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Each property goes to the column at the same placeholder position: timestamp to likes,
      // ownerName to caption, sizeBytes to modifyTime, thumbnailUrl to upUsername, title to insId,
      // createdAt to takenAtTimestamp and remark to thumbnailUrl. Any reader must use the same
      // pairing to rebuild an entity.
      public override fun bind(statement: SQLiteStatement, entity: InsTimelineData) {
        statement.bindText(1, entity.sourceUrl)
        statement.bindText(2, entity.timelineId)
        statement.bindText(3, entity.displayUrl)
        statement.bindLong(4, entity.timestamp)
        val _tmpOwnerName: String? = entity.ownerName
        // ownerName, thumbnailUrl, title and remark are nullable and are bound as SQL NULL when
        // absent. sourceUrl, timelineId, displayUrl and the four numeric fields are always bound
        // as values.
        if (_tmpOwnerName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpOwnerName)
        }
        statement.bindLong(6, entity.sizeBytes)
        val _tmpThumbnailUrl: String? = entity.thumbnailUrl
        if (_tmpThumbnailUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpThumbnailUrl)
        }
        // mediaType is an Int widened to Long for binding.
        statement.bindLong(8, entity.mediaType.toLong())
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpTitle)
        }
        statement.bindLong(10, entity.createdAt)
        val _tmpRemark: String? = entity.remark
        if (_tmpRemark == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpRemark)
        }
      }
    }
    this.deleteAdapter = object : EntityDeleteOrUpdateAdapter<InsTimelineData>() {
      // Deletes by sourceUrl alone, without comparing any other field of the passed entity.
      public override fun createQuery(): String = "DELETE FROM `ins_timeline_data` WHERE `sourceUrl` = ?"

      public override fun bind(statement: SQLiteStatement, entity: InsTimelineData) {
        statement.bindText(1, entity.sourceUrl)
      }
    }
    this.updateAdapter = object : EntityDeleteOrUpdateAdapter<InsTimelineData>() {
      public override fun createQuery(): String = "UPDATE OR ABORT `ins_timeline_data` SET `sourceUrl` = ?,`timelineId` = ?,`displayUrl` = ?,`likes` = ?,`caption` = ?,`modifyTime` = ?,`upUsername` = ?,`mediaType` = ?,`insId` = ?,`takenAtTimestamp` = ?,`thumbnailUrl` = ? WHERE `sourceUrl` = ?"

      // Binds the same eleven position pairings as the insert adapter. The twelfth placeholder,
      // the WHERE key, takes the same sourceUrl.
      public override fun bind(statement: SQLiteStatement, entity: InsTimelineData) {
        statement.bindText(1, entity.sourceUrl)
        statement.bindText(2, entity.timelineId)
        statement.bindText(3, entity.displayUrl)
        statement.bindLong(4, entity.timestamp)
        val _tmpOwnerName: String? = entity.ownerName
        if (_tmpOwnerName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpOwnerName)
        }
        statement.bindLong(6, entity.sizeBytes)
        val _tmpThumbnailUrl: String? = entity.thumbnailUrl
        if (_tmpThumbnailUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpThumbnailUrl)
        }
        statement.bindLong(8, entity.mediaType.toLong())
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpTitle)
        }
        statement.bindLong(10, entity.createdAt)
        val _tmpRemark: String? = entity.remark
        if (_tmpRemark == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpRemark)
        }
        statement.bindText(12, entity.sourceUrl)
      }
    }
  }

  public override fun insert(timelineData: InsTimelineData) {
    val _action: TimelineDataInsertAction = TimelineDataInsertAction(this@TimelineDataDaoImpl,
        timelineData)
    DbAccess.performBlocking(__db, false, true, _action)
  }

  public override fun delete(data: InsTimelineData) {
    val _action: TimelineDataDeleteAction = TimelineDataDeleteAction(this@TimelineDataDaoImpl,
        data)
    DbAccess.performBlocking(__db, false, true, _action)
  }

  public override fun getAll(): List<InsTimelineData> {
    // The cast checks only that the result is a List. Elements of another type would fail later,
    // when they are read as InsTimelineData.
    val _action: TimelineDataQuery = TimelineDataQuery(1)
    return DbAccess.performBlocking(__db, true, false, _action) as List<InsTimelineData>
  }
}

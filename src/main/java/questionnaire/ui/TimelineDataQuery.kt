/*
 * Runs as a callback chosen by kind: kind 0 returns Unit at once, and any other kind reads every
 * row of ins_timeline_data from the SQLiteConnection it is given into a list of InsTimelineData.
 * Column positions are looked up once. Then each row is stepped through, converted and added in
 * the order the query returns them. The statement is closed whether or not reading fails.
 */
package questionnaire.ui

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.timeline2.InsTimelineData

internal class TimelineDataQuery(
    private val kind: Int,
    ) : (Any?) -> Any {

   override fun invoke(arg: Any?): Any {
    // Kind 0 is a no-op callback that receives a String.
    if (kind == 0) {
        return Unit
    }
    // For nonzero kinds the argument must be a SQLiteConnection; anything else, null included,
    // makes this cast throw.
    val db = arg as SQLiteConnection
    // There is no ORDER BY, so rows come in whatever order SQLite yields.
    val _stmt: SQLiteStatement = db.prepare("SELECT * from ins_timeline_data")
    try {
        // Each lookup throws when the named column is missing, so a schema change fails before any
        // row is read.
        val _columnIndexOfSourceUrl: Int =
            getColumnIndexOrThrow(_stmt, "sourceUrl")
        val _columnIndexOfTimelineId: Int =
            getColumnIndexOrThrow(_stmt, "timelineId")
        val _columnIndexOfDisplayUrl: Int =
            getColumnIndexOrThrow(_stmt, "displayUrl")
        val _columnIndexOfLikes: Int = getColumnIndexOrThrow(_stmt, "likes")
        val _columnIndexOfCaption: Int = getColumnIndexOrThrow(_stmt, "caption")
        val _columnIndexOfModifyTime: Int =
            getColumnIndexOrThrow(_stmt, "modifyTime")
        val _columnIndexOfUpUsername: Int =
            getColumnIndexOrThrow(_stmt, "upUsername")
        val _columnIndexOfMediaType: Int =
            getColumnIndexOrThrow(_stmt, "mediaType")
        val _columnIndexOfInsId: Int = getColumnIndexOrThrow(_stmt, "insId")
        val _columnIndexOfTakenAtTimestamp: Int =
            getColumnIndexOrThrow(_stmt, "takenAtTimestamp")
        val _columnIndexOfThumbnailUrl: Int =
            getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        // Stays empty when the table has no rows.
        val _result: MutableList<InsTimelineData> = ArrayList()
        while (_stmt.step()) {
            val _item: InsTimelineData
            val _tmpSourceUrl: String
            _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
            val _tmpTimelineId: String
            _tmpTimelineId = _stmt.getText(_columnIndexOfTimelineId)
            val _tmpDisplayUrl: String
            _tmpDisplayUrl = _stmt.getText(_columnIndexOfDisplayUrl)
            val _tmpLikes: Long
            _tmpLikes = _stmt.getLong(_columnIndexOfLikes)
            // Caption, upUsername, insId and thumbnailUrl may be NULL and are tested first; the
            // other columns are read without a null check.
            val _tmpCaption: String?
            if (_stmt.isNull(_columnIndexOfCaption)) {
                _tmpCaption = null
            } else {
                _tmpCaption = _stmt.getText(_columnIndexOfCaption)
            }
            val _tmpModifyTime: Long
            _tmpModifyTime = _stmt.getLong(_columnIndexOfModifyTime)
            val _tmpUpUsername: String?
            if (_stmt.isNull(_columnIndexOfUpUsername)) {
                _tmpUpUsername = null
            } else {
                _tmpUpUsername = _stmt.getText(_columnIndexOfUpUsername)
            }
            val _tmpMediaType: Int
            // Stored as a 64-bit integer and narrowed to Int, so values beyond the Int range lose
            // their high bits.
            _tmpMediaType = _stmt.getLong(_columnIndexOfMediaType).toInt()
            val _tmpInsId: String?
            if (_stmt.isNull(_columnIndexOfInsId)) {
                _tmpInsId = null
            } else {
                _tmpInsId = _stmt.getText(_columnIndexOfInsId)
            }
            val _tmpTakenAtTimestamp: Long
            _tmpTakenAtTimestamp = _stmt.getLong(_columnIndexOfTakenAtTimestamp)
            val _tmpThumbnailUrl: String?
            if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
                _tmpThumbnailUrl = null
            } else {
                _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
            }
            _item = InsTimelineData(
                sourceUrl = _tmpSourceUrl,
                timelineId = _tmpTimelineId,
                displayUrl = _tmpDisplayUrl,
                timestamp = _tmpLikes,
                ownerName = _tmpCaption,
                sizeBytes = _tmpModifyTime,
                thumbnailUrl = _tmpUpUsername,
                type = _tmpMediaType,
                title = _tmpInsId,
                createdAt = _tmpTakenAtTimestamp,
                remark = _tmpThumbnailUrl
            )
            _result.add(_item)
        }
        return _result
    } finally {
        // Runs on both the normal return and any exception, so the prepared statement is not left
        // open.
        _stmt.close()
    }
}
}

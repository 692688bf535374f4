/*
 * Room adapter that writes a HistorySearch into history_search, binding text and updateTime in
 * column order.
 */
package app.search.db

import androidx.room.EntityInsertAdapter
import selnevia.instagram.video.downloader.photo.search.data.HistorySearch
import androidx.sqlite.SQLiteStatement

class HistorySearchInsertAdapter() : EntityInsertAdapter<HistorySearch>() {
    /**
     * INSERT OR REPLACE makes a repeated text overwrite its existing row and refresh updateTime
     * instead of failing on the primary key.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `history_search` (`text`,`updateTime`) VALUES (?,?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: HistorySearch,
    ) {
        statement.bindText(1, entity.text)
        statement.bindLong(2, entity.updateTime)
    }
}

/*
 * Room adapter that deletes history_search rows by matching the entity's text.
 */
package app.search.db

import androidx.room.EntityDeleteOrUpdateAdapter
import selnevia.instagram.video.downloader.photo.search.data.HistorySearch
import androidx.sqlite.SQLiteStatement

class HistorySearchDeleteAdapter() : EntityDeleteOrUpdateAdapter<HistorySearch>() {
    override fun createQuery(): String = "DELETE FROM `history_search` WHERE `text` = ?"

    override fun bind(
        statement: SQLiteStatement,
        entity: HistorySearch,
    ) {
        // Only the text is bound, so any entity with the same text deletes the row, whatever its
        // updateTime.
        statement.bindText(1, entity.text)
    }
}

package app.search.db

import androidx.room.g_2
import selnevia.instagram.video.downloader.photo.search.data.HistorySearch

class HistorySearchInsertAdapter() : g_2<HistorySearch>() {
    /**
     * Text is the primary key, so REPLACE keeps one row per term and only refreshes its
     * updateTime.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `history_search` (`text`,`updateTime`) VALUES (?,?)"

    override fun bind(
        statement: y9.c_2,
        entity: HistorySearch,
    ) {
        statement.Q(1, entity.text)
        statement.c(2, entity.updateTime)
    }
}

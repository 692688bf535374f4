package app.search.db

import androidx.datastore.preferences.protobuf.o_2
import selnevia.instagram.video.downloader.photo.search.data.HistorySearch

class HistorySearchDeleteAdapter() : o_2<HistorySearch>() {
    /**
     * Matches on text alone; updateTime plays no part in which row is removed.
     */
    override fun I(): String = "DELETE FROM `history_search` WHERE `text` = ?"

    override fun G(
        statement: y9.c_2,
        entity: HistorySearch,
    ) {
        statement.Q(1, entity.text)
    }
}

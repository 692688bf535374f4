package app.purchase

import androidx.sqlite.SQLiteConnection
import com.synerix.android.downloads.db.LinkInfo

/**
 * Deletes the given link infos through the DAO's delete adapter.
 */
internal class InsertParseInfoList(
    private val dao: LinkInfoDaoImpl,
    private val links: List<LinkInfo>
) : (SQLiteConnection) -> Unit {

    /**
     * Runs on the caller's connection, so it joins any open transaction.
     */
    override fun invoke(connection: SQLiteConnection) {
        dao.deleteAdapter.handleMultiple(connection, links)
    }
}

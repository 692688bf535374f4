/*
 * Wraps one LinkInfo update as a connection block: invoke passes it to the DAO's updateAdapter on
 * that connection.
 */
package app.purchase

import com.synerix.android.downloads.db.LinkInfo
import androidx.sqlite.SQLiteConnection

public class UpdateLinkInfoAction(
    val `dao`: LinkInfoDaoImpl,
    val `info`: LinkInfo,
): (SQLiteConnection) -> Unit {
    override fun invoke(_connection: SQLiteConnection): Unit {
        dao.updateAdapter.handle(_connection, info)
    }
}

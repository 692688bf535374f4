/*
 * Wraps one LinkInfo insert as a connection block: invoke runs the DAO's insertAdapter on that
 * connection.
 */
package app.purchase

import com.synerix.android.downloads.db.LinkInfo
import androidx.sqlite.SQLiteConnection

public class InsertLinkInfoAction(
    val `dao`: LinkInfoDaoImpl,
    val `info`: LinkInfo,
): (SQLiteConnection) -> Unit {
    override fun invoke(_connection: SQLiteConnection): Unit {
        dao.insertAdapter.insert(_connection, info)
    }
}

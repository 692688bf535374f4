package app.purchase

import com.synerix.android.downloads.db.LinkInfo
import y9.a_2

/**
 * Inserts with INSERT OR REPLACE, so a conflicting existing row is replaced.
 */
public class InsertLinkInfoAction(
    val `dao`: LinkInfoDaoImpl,
    val `info`: LinkInfo,
): (a_2) -> Unit {
    override fun invoke(_connection: a_2): Unit {
        dao.insertAdapter.insert(_connection, info)
    }
}

package app.purchase

import com.synerix.android.downloads.db.LinkInfo
import y9.a_2

/**
 * The adapter's statement finds the target row by info.url.
 */
public class UpdateLinkInfoAction(
    val `dao`: LinkInfoDaoImpl,
    val `info`: LinkInfo,
): (a_2) -> Unit {
    override fun invoke(_connection: a_2): Unit {
        dao.updateAdapter.P(_connection, info)
    }
}

package app.purchase

import y9.a_2

public class InsertMediaInfoAction(
    val `dao`: MediaInfoDaoImpl,
    val `info`: MediaInfo,
): (a_2) -> Unit {
    override fun invoke(_connection: a_2): Unit {
        dao.deleteAdapter.P(_connection, info)
    }
}

package app.purchase

import y9.a_2

/**
 * Hands info to the DAO's update adapter on the given connection.
 */
public class UpdateMediaInfoAction(
    val `dao`: MediaInfoDaoImpl,
    val `info`: MediaInfo,
): (a_2) -> Unit {
    override fun invoke(_connection: a_2): Unit {
        dao.updateAdapter.P(_connection, info)
    }
}

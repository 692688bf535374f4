/*
 * A connection block that passes the given MediaInfo to the DAO's updateAdapter handle on that
 * connection.
 */
package app.purchase

import androidx.sqlite.SQLiteConnection

public class UpdateMediaInfoAction(
    val `dao`: MediaInfoDaoImpl,
    val `info`: MediaInfo,
): (SQLiteConnection) -> Unit {
    override fun invoke(_connection: SQLiteConnection): Unit {
        dao.updateAdapter.handle(_connection, info)
    }
}

/*
 * A connection block that passes the given MediaInfo to the DAO's deleteAdapter handle on that
 * connection.
 */
package app.purchase

import androidx.sqlite.SQLiteConnection

public class InsertMediaInfoAction(
    val `dao`: MediaInfoDaoImpl,
    val `info`: MediaInfo,
): (SQLiteConnection) -> Unit {
    override fun invoke(_connection: SQLiteConnection): Unit {
        dao.deleteAdapter.handle(_connection, info)
    }
}

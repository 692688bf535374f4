/*
 * Wraps one MediaInfo insert through the DAO's insert adapter as a connection callback for
 * performBlocking.
 */
package app.purchase

import androidx.sqlite.SQLiteConnection

public class InsertMediaInfoAction2(
    public val `$dao`: MediaInfoDaoImpl,
    public val `$info`: MediaInfo,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        `$dao`.__insertAdapterOfMediaInfo.insert(connection, `$info`)
    }
}

package app.maintenance

import androidx.sqlite.SQLiteConnection

/**
 * Inserts [cache] through the insert adapter of [daoImpl] on the given connection.
 */
class InsertCacheAction(
    val daoImpl: ParseLinkCacheDaoImpl,
    val cache: ParseLinkCache,
) : (SQLiteConnection) -> Unit {

    /**
     * The insert statement is INSERT OR REPLACE, so a row with the same parseUrl is overwritten.
     */
    override operator fun invoke(_connection: SQLiteConnection) {
        daoImpl.__insertAdapterOfParseLinkCache.insert(_connection, cache)
    }

}

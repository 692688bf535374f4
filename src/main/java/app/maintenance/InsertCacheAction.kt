package app.maintenance

/**
 * Inserts [cache] through the insert adapter of [daoImpl] on the given connection.
 */
class InsertCacheAction(
    val daoImpl: ParseLinkCacheDaoImpl,
    val cache: ParseLinkCache,
) : (y9.a_2) -> Unit {

    /**
     * The insert statement is INSERT OR REPLACE, so a row with the same parseUrl is overwritten.
     */
    override operator fun invoke(_connection: y9.a_2) {
        daoImpl.__insertAdapterOfParseLinkCache.insert(_connection, cache)
    }

}

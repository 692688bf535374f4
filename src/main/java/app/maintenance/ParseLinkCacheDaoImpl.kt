package app.maintenance

import androidx.datastore.preferences.protobuf.o_2
import androidx.room.g_2
import androidx.room.i0_2

/**
 * ClassName: ParseLinkCacheDaoImpl
 */
@Suppress("UNCHECKED_CAST")
public class ParseLinkCacheDaoImpl(
  database: i0_2,
) : ParseLinkCacheDao {
  private val __db: i0_2 = database

  /**
   * This is internal rather than private so that InsertCacheAction can reach it.
   */
  internal val __insertAdapterOfParseLinkCache: g_2<ParseLinkCache>

  private val __deleteAdapterOfParseLinkCache: o_2<ParseLinkCache>

  private val __updateAdapterOfParseLinkCache: o_2<ParseLinkCache>
  init {
    this.__insertAdapterOfParseLinkCache = object : g_2<ParseLinkCache>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `parse_link_cache` (`parseUrl`,`downloadUrl`,`validDuration`,`createTime`) VALUES (?,?,?,?)"

      // Bind positions 1–4 follow the column order written in the INSERT statement.
      protected override fun bind(statement: y9.c_2, entity: ParseLinkCache) {
        statement.Q(1, entity.parseUrl)
        statement.Q(2, entity.downloadUrl)
        statement.c(3, entity.validDuration)
        statement.c(4, entity.createTime)
      }
    }
    this.__deleteAdapterOfParseLinkCache = object : o_2<ParseLinkCache>() {
      protected override fun I(): String = "DELETE FROM `parse_link_cache` WHERE `parseUrl` = ?"

      protected override fun G(statement: y9.c_2, entity: ParseLinkCache) {
        statement.Q(1, entity.parseUrl)
      }
    }
    this.__updateAdapterOfParseLinkCache = object : o_2<ParseLinkCache>() {
      protected override fun I(): String =
          "UPDATE OR ABORT `parse_link_cache` SET `parseUrl` = ?,`downloadUrl` = ?,`validDuration` = ?,`createTime` = ? WHERE `parseUrl` = ?"

      protected override fun G(statement: y9.c_2, entity: ParseLinkCache) {
        statement.Q(1, entity.parseUrl)
        statement.Q(2, entity.downloadUrl)
        statement.c(3, entity.validDuration)
        statement.c(4, entity.createTime)
        // parseUrl is bound twice. Position 1 sets the value and position 5 selects the row in the
        // WHERE clause.
        statement.Q(5, entity.parseUrl)
      }
    }
  }

  public override suspend fun saveCache(cache: ParseLinkCache) {
    h40.f_2.e(__db, false, true, InsertCacheAction(this@ParseLinkCacheDaoImpl, cache))
  }

  public override suspend fun deleteCache(url: String) {
    h40.f_2.e(__db, false, true, DeleteOrUpdateSkinAction(url, 0))
  }

  /**
   * Returns null when no row matches. The cast is needed because the action returns Any?.
   */
  public override suspend fun getCache(url: String): ParseLinkCache? =
      h40.f_2.e(__db, true, false, QueryOrOpenBrowserAction(url, 0)) as ParseLinkCache?
}

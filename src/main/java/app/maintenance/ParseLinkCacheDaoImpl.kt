/*
 * Implements the cache DAO on a RoomDatabase by running each call through performSuspending with a
 * small action object that receives the SQLite connection. saveCache hands itself and the entity
 * to InsertCacheAction, which reaches back into the insert adapter. deleteCache and getCache use
 * the type-0 branches of DeleteOrUpdateSkinAction and QueryOrOpenBrowserAction, which prepare
 * their own SQL. The adapters are built once in init and reused for every call.
 */
package app.maintenance

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * ClassName: ParseLinkCacheDaoImpl
 */
@Suppress("UNCHECKED_CAST")
public class ParseLinkCacheDaoImpl(
  database: RoomDatabase,
) : ParseLinkCacheDao {
  private val __db: RoomDatabase = database

  /**
   * Internal rather than private because InsertCacheAction reads it from outside this class.
   */
  internal val __insertAdapterOfParseLinkCache: EntityInsertAdapter<ParseLinkCache>

  private val __deleteAdapterOfParseLinkCache: EntityDeleteOrUpdateAdapter<ParseLinkCache>

  private val __updateAdapterOfParseLinkCache: EntityDeleteOrUpdateAdapter<ParseLinkCache>
  init {
    // INSERT OR REPLACE gives saveCache its upsert behaviour: an existing row with the same
    // parseUrl is removed and the new row inserted.
    this.__insertAdapterOfParseLinkCache = object : EntityInsertAdapter<ParseLinkCache>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `parse_link_cache` (`parseUrl`,`downloadUrl`,`validDuration`,`createTime`) VALUES (?,?,?,?)"

      // Bind indices are 1-based and must follow the column order written in the INSERT text.
      protected override fun bind(statement: SQLiteStatement, entity: ParseLinkCache) {
        statement.bindText(1, entity.parseUrl)
        statement.bindText(2, entity.downloadUrl)
        statement.bindLong(3, entity.validDuration)
        statement.bindLong(4, entity.createTime)
      }
    }
    this.__deleteAdapterOfParseLinkCache = object : EntityDeleteOrUpdateAdapter<ParseLinkCache>() {
      protected override fun createQuery(): String = "DELETE FROM `parse_link_cache` WHERE `parseUrl` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ParseLinkCache) {
        statement.bindText(1, entity.parseUrl)
      }
    }
    this.__updateAdapterOfParseLinkCache = object : EntityDeleteOrUpdateAdapter<ParseLinkCache>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `parse_link_cache` SET `parseUrl` = ?,`downloadUrl` = ?,`validDuration` = ?,`createTime` = ? WHERE `parseUrl` = ?"

      // The fifth placeholder is the WHERE key, so parseUrl is bound twice.
      protected override fun bind(statement: SQLiteStatement, entity: ParseLinkCache) {
        statement.bindText(1, entity.parseUrl)
        statement.bindText(2, entity.downloadUrl)
        statement.bindLong(3, entity.validDuration)
        statement.bindLong(4, entity.createTime)
        statement.bindText(5, entity.parseUrl)
      }
    }
  }

  public override suspend fun saveCache(cache: ParseLinkCache) {
    // The two flags make this a write that is not read-only and runs inside a transaction.
    performSuspending(__db, false, true, InsertCacheAction(this@ParseLinkCacheDaoImpl, cache))
  }

  public override suspend fun deleteCache(url: String) {
    performSuspending(__db, false, true, DeleteOrUpdateSkinAction(url, 0))
  }

  /**
   * Read-only and outside a transaction; the untyped result of the action is cast back, with null
   * meaning no entry.
   */
  public override suspend fun getCache(url: String): ParseLinkCache? =
      performSuspending(__db, true, false, QueryOrOpenBrowserAction(url, 0)) as ParseLinkCache?
}

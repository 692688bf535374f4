package app.maintenance

import androidx.room.o0_2
import app.ins.parse.FeedItemParser
import selnevia.instagram.video.downloader.photo.parse.cache.ParseLinkCacheDatabase_Impl
import io.appmetrica.analytics.impl.zp_2

public class ParseLinkCacheOpenHelper(
  database: ParseLinkCacheDatabase_Impl,
) : o0_2(2, "58682ea3efa65b67e4678939c39e29af", "d47323c0dea64fe8ca28207ef375a9b7") {
  private val _db: ParseLinkCacheDatabase_Impl = database

  public override fun onCreate(connection: y9.a_2) {
  }

  public override fun onPreMigrate(connection: y9.a_2) {
    h40.f_2.b(connection)
  }

  public override fun onPostMigrate(connection: y9.a_2) {
  }

  public override fun onOpen(connection: y9.a_2) {
    _db.internalInitInvalidationTracker(connection)
  }

  public override fun createAllTables(connection: y9.a_2) {
    // The column names, types and NOT NULL flags here must agree with the expected table in
    // onValidateSchema. Otherwise validation reports a mismatch.
    FeedItemParser.executeSql("CREATE TABLE IF NOT EXISTS `parse_link_cache` (`parseUrl` TEXT NOT NULL, `downloadUrl` TEXT NOT NULL, `validDuration` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`parseUrl`))", connection)
    FeedItemParser.executeSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection)
    FeedItemParser.executeSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58682ea3efa65b67e4678939c39e29af')", connection)
  }

  /**
   * Only parse_link_cache is dropped. room_master_table is kept.
   */
  public override fun dropAllTables(connection: y9.a_2) {
    FeedItemParser.executeSql("DROP TABLE IF EXISTS `parse_link_cache`", connection)
  }

  public override fun onValidateSchema(connection: y9.a_2): o0_2.a_2 {
    val _columnsParseLinkCache: MutableMap<String, u9.l_2.a_2> = mutableMapOf<String, u9.l_2.a_2>()
    _columnsParseLinkCache.put("parseUrl", u9.l_2.a_2(1, "parseUrl", "TEXT", null, true, 1))
    _columnsParseLinkCache.put("downloadUrl", u9.l_2.a_2(0, "downloadUrl", "TEXT", null, true, 1))
    _columnsParseLinkCache.put("validDuration", u9.l_2.a_2(0, "validDuration", "INTEGER", null, true, 1))
    _columnsParseLinkCache.put("createTime", u9.l_2.a_2(0, "createTime", "INTEGER", null, true, 1))
    val _infoParseLinkCache: u9.l_2 = u9.l_2("parse_link_cache", _columnsParseLinkCache, LinkedHashSet(), LinkedHashSet())
    val _existingParseLinkCache: u9.l_2 = u9.l_2.b_2.a("parse_link_cache", connection)
    // Any difference between the expected table and the existing one returns a failed result, with
    // both descriptions in the message. Nothing is thrown here.
    if (!_infoParseLinkCache.equals(_existingParseLinkCache)) {
      return o0_2.a_2(false, zp_2.b("parse_link_cache(selnevia.instagram.video.downloader.photo.parse.cache.ParseLinkCache).\n Expected:\n", _infoParseLinkCache, "\n Found:\n", _existingParseLinkCache))
    }
    return o0_2.a_2(true, null)
  }
}

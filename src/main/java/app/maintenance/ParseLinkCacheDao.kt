/*
 * Declares the three suspending operations on the parse_link_cache table, all keyed by parseUrl:
 * read one row, write a row that replaces any row with the same key, and delete by key.
 */
package app.maintenance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * ClassName: ParseLinkCacheDao
 */
@Dao
interface ParseLinkCacheDao {
    /**
     * parseUrl is the primary key, so at most one row can match; null means the url has no cached
     * entry.
     */
    @Query("SELECT * FROM parse_link_cache WHERE parseUrl = :url LIMIT 1")
    suspend fun getCache(url: String): ParseLinkCache?

    /**
     * @param cache 需要缓存的数据
     * <p>
     * 先根据主键删除数据再插入，亦即执行更新操作（解析链接有效期时长以及下载链接可以更新）
     * onConflict = OnConflictStrategy.REPLACE 也是这个套路：先尝试插入，唯一索引冲突就删除再插入
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveCache(cache: ParseLinkCache)

    /**
     * Deleting a url that has no row removes nothing and raises no error.
     */
    @Query("DELETE FROM parse_link_cache WHERE parseUrl = :url")
    suspend fun deleteCache(url: String)
}

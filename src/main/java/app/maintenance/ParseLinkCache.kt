package app.maintenance

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * ClassName: ParseLinkCache
 *
 * Description: 解析链接缓存
 */
@Entity(tableName = "parse_link_cache")
data class ParseLinkCache(
    @PrimaryKey
    val parseUrl: String, // 解析url
    val downloadUrl: String, // 下载链接
    val validDuration: Long, // 解析链接有效时长
    val createTime: Long, // 保存时的时间戳
)

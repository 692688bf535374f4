/*
 * Orders ApiUpdateItem values by codeType from highest to lowest, comparing the second item's
 * codeType against the first's.
 */
package app.aigc.cache

import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import java.util.Comparator

/**
 * 按 codeType 降序排列。
 */
internal class ApiUpdateItemComparator<T> : Comparator<AigcUserAssetsSync.ApiUpdateItem> {
    override fun compare(o1: AigcUserAssetsSync.ApiUpdateItem, o2: AigcUserAssetsSync.ApiUpdateItem): Int {
        return compareValues(o2.codeType, o1.codeType)
    }
}

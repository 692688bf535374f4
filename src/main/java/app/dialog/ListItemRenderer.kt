/*
 * Renders one entry of a lazy Compose list of download-setting items, taking the lazy item scope,
 * index, composer and change flags as untyped arguments.
 */
package app.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class ListItemRenderer(val items: List<*>, val itemAction: () -> Unit, val itemContent: (DownloadSettingItem) -> Unit) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as LazyItemScope
        var changed: Int = p4 as Int
        val index = p2 as Int
        val composer = p3 as Composer
        // Compose change tracking for the item index
        if (changed and 48 == 0) {
            changed =
                changed or if (composer.changed(index)) 32 else 16
        }
        // When execution is needed, the quality row is composed for items[index], which must be a
        // DownloadSettingItem. Otherwise the group is skipped and its previous output is reused.
        if (composer.shouldExecute(changed and 145 != 144, changed and 1)) {
            QualityItem(items[index] as DownloadSettingItem, itemAction, itemContent, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

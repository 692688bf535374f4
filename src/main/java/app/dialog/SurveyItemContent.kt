/*
 * Supplies the content of one lazy list item by implementing the four-argument item function type
 * directly, working against the Composer by hand. It tracks which of scope and index changed in a
 * dirty bitmask and skips recomposition when nothing did; otherwise it looks up the item, marks it
 * selected by its position in all, remembers a click handler, and draws MediaItemCardWithStatus.
 */
package app.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean.MediaItemData

class SurveyItemContent(
    val items: List<MediaItemData>,
    val selected: Set<Int>,
    val all: List<MediaItemData>,
    val onItemClick: (MediaItemData) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ): Unit {
        // Bits 1–2 record the scope (4 changed, 2 same); bits 4–5 record the index (32 changed, 16
        // same).
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        }

        if ((changed and 0b110000) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }

        // Skips only when scope and index are both marked same, bit 128 is set and bit 1 is clear.
        if (composer.shouldExecute((dirty and 0b10010011) != 0b10010010, dirty and 1)) {
            val item = items[index]
            composer.startReplaceGroup(721163295)
            // Selection is looked up by position in all; an item missing from all gets -1.
            val isSelected = selected.contains(all.indexOf(item))
            val callback = onItemClick
            // Reuse the remembered click handler unless the callback or the item changed
            val invalid = composer.changed(callback) or composer.changedInstance(item)
            var onClick = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, so the first composition
            // always builds the handler.
            if (invalid || onClick == Composer.Empty) {
                onClick = {
                    callback(item)
                }
                composer.updateRememberedValue(onClick)
            }
            MediaItemCardWithStatus(
                item,
                isSelected,
                onClick as () -> Unit,
                composer,
                (0)
            )

            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }

        return

    }

}

/*
 * Serves, chosen by kind, either as the item key for a template list, built the same way as in
 * AigcTemplateKeyOrClick, or as a DisposableEffect body.
 */
package aigc.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

// kind 0: item key for a template list; otherwise: body of a DisposableEffect running the action on start
class AigcTemplateKeyOrDispose constructor(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val data = target as List<AigcDisplayTemplate>
                val index = value as Int
                val uniqueId = data[index].uniqueId
                return uniqueId.ifEmpty {
                    data[index].id.toString()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onEffect = target as () -> Unit
                value as DisposableEffectScope
                // The action runs each time the effect starts. The returned result's dispose does
                // nothing, so leaving composition needs no cleanup.
                onEffect()
                return object : DisposableEffectResult {
                    override fun dispose() {
                    }
                }
            }
        }
    }
}

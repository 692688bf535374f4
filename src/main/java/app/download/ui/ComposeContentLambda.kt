/*
 * Routes three two-argument call sites through one Function2 keyed by an arity code, and every
 * branch returns Unit. Code 0 and the fallback treat p1 as a Composer and call a composable with
 * updateChangedFlags(1): ActionButton with the receiver as its action, or the activity's Content.
 * Code 1 reports a template as shown through the receiver set.
 */
package app.download.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import selnevia.instagram.video.downloader.photo.aigc.ui.templates.AllTemplateActivity
import aigc.ui.trackTemplateShown

class ComposeContentLambda(
    tag: Int,
    private val arity: Int,
    private val receiver: Any
) : Function2<Any?, Any?, Any?> {
    /**
     * This constructor fixes the arity to 1, so it always builds the template-shown tracker for
     * the given set.
     */
    constructor(receiver: Set<*>) : this(0, 1, receiver)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (arity) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                receiver as Function0<Unit>
                p1 as Composer
                ActionButton(receiver, p1, updateChangedFlags(1))
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                receiver as Set<AigcDisplayTemplate>
                // p1 must be a String and p2 an AigcDisplayTemplate, otherwise the casts throw.
                receiver.trackTemplateShown(p1 as String, p2 as AigcDisplayTemplate)
            }
            else -> {
                receiver as AllTemplateActivity
                p1 as Composer
                receiver.Content(p1, updateChangedFlags(1))
            }
        }
        return Unit
    }
}

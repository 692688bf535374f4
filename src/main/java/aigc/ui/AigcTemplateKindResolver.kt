/*
 * Gives the template kind lookup as an object for callers that need one.
 */
package aigc.ui

import app.aigc.AigcTemplateType
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

/** The kind a template generates: images for "image" or "General" types, videos otherwise. */
object AigcTemplateKindResolver {
    /**
     * Delegates to TemplateAndUtf8Helpers.
     */
    fun toTemplateKind(template: AigcDisplayTemplate): AigcTemplateType =
        TemplateAndUtf8Helpers.toTemplateKind(template)

    /**
     * The same result as toTemplateKind under a second name.
     */
    fun resolve(template: AigcDisplayTemplate): AigcTemplateType = toTemplateKind(template)
}

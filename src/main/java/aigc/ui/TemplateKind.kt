package aigc.ui

import app.aigc.AigcTemplateType
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

/** Extension form of TemplateAndUtf8Helpers.toTemplateKind: "image" or "General" types make images. */
fun AigcDisplayTemplate.toTemplateKind(): AigcTemplateType = TemplateAndUtf8Helpers.toTemplateKind(this)

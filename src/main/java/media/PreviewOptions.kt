package media

/**
 * How a template card plays its sample video over the cover: muted, and over and over
 * (preview.TemplatePreview plays it that way).
 */
data class PreviewOptions(val muted: Boolean, val repeat: Boolean)

/** The options of a card in the template gallery. */
fun previewFrameOptions(): PreviewOptions = PreviewOptions(muted = true, repeat = true)

/** The options of a card on the AI tab. */
fun previewPlayerOptions(): PreviewOptions = PreviewOptions(muted = true, repeat = true)

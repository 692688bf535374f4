package aigc.hottemplate

import widget.handleGenerateResult

object TemplateTitleCollector {
    /**
     * The sheet is dismissed first, and only then is the generate result handled.
     */
    suspend fun collect(title: String, onDismiss: () -> Unit) {
        onDismiss()
        handleGenerateResult(title)
    }
}

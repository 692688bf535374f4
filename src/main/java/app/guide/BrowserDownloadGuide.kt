/*
 * Forwards the nullable guide and the dismiss callback to GuidDialog unchanged.
 */
package app.guide

import androidx.compose.runtime.Composable

/** The in-app browser's how-to-download guide: the guide dialog for the given guide. */
@Composable
fun BrowserDownloadGuide(data: GuidDefaultData?, onDismissRequest: () -> Unit) {
    GuidDialog(data, onDismissRequest)
}

/*
 * Decoration box for a prompt text field. It fills the available space, aligns its content to the
 * top start, and overlays a placeholder on the inner text field while the prompt is empty.
 */
package aigc.create

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppColorScheme
import app.theme.AppTypography
import graphics.util.StringResources
import instagram.video.downloader.story.saver.ig.R

class PromptInputField(
    val prompt: String,
    val typography: AppTypography,
    val colors: AppColorScheme,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // The placeholder is shown only while no prompt has been typed
            if (prompt.isEmpty()) {
                Text(
                    text = StringResources.getString(R.string.template_prompt_placeholder),
                    color = colors.primary,
                    style = typography.lastSelectedTypography
                )
            }
            // Drawn after the placeholder, so within the Box the text field sits above it; it is
            // drawn whatever the prompt holds.
            innerTextField()
        }
    }
}

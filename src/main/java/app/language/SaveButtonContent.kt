/*
 * Supplies the save button's label, choosing the next string when viewModel.hasChanged is true and
 * the save string otherwise, drawn as white medium-weight text at size 16.
 */
package app.language

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import dimens.textSize as fontSize
import instagram.video.downloader.story.saver.ig.R
import localization.localizedString

class SaveButtonContent(private val viewModel: LanguageViewModel) : @Composable (RowScope) -> Unit {
    @Composable
    public override fun invoke(scope: RowScope) {
        Text(text = localizedString(if(viewModel.hasChanged) R.string.next else R.string.text_save),
            color = Color.White,
            fontSize = fontSize(16),
            fontWeight = FontWeight.Medium)
    }

}

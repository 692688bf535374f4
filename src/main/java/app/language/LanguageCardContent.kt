/*
 * Draws the inside of one language card: the language's own name over its localized name, centred
 * in a column, with a small check icon pinned to the top-right corner when the card is selected.
 * Colours come from the scheme passed as strings, with the main text colour for the name and the
 * sub-text colour for the translation.
 */
package app.language

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColorScheme
import dimens.textSize as fontSize
import instagram.video.downloader.story.saver.ig.R
import localization.localizedString

class LanguageCardContent(private val selected: Boolean, private val language: LanguageItem, private val strings: AppColorScheme) : @Composable
    (ColumnScope) -> Unit {
    @Composable
    public override fun invoke(scope: ColumnScope) {
        // The full-width Box lets the column be centred while the icon is placed on its own at the
        // top end; the icon is drawn after the column, so it sits on top of it.
        Box(modifier = Modifier.fillMaxWidth(1.0F),
            contentAlignment = Alignment.TopStart,
            content = {
                Column(modifier = Modifier.padding(horizontal = 0.0.dp,
                    vertical = 8.0.dp).align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = {
                        Text(text = language.localText,
                            color = strings.mainText,
                            fontSize = fontSize(17),
                            fontWeight = FontWeight.W400)
                        Spacer(modifier = Modifier.height(4.0.dp))
                        Text(text = localizedString(language.tranTextId),
                            color = strings.subTextColor,
                            fontSize = fontSize(12),
                            fontWeight = FontWeight.W400)
                    })
                if (selected) {
                    // Tint Unspecified keeps the drawable's own colours; the icon is 16dp, inset
                    // 6dp from the top and end edges.
                    Icon(painter = painterResource(R.drawable.ic_checked2),
                        contentDescription = "Selected",
                        modifier = Modifier.padding(top = 6.0.dp,
                            end = 6.0.dp).align(Alignment.TopEnd).size(16.0.dp),
                        tint = Color.Unspecified)
                }
            })
    }

}

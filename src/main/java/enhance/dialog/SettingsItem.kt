/*
 * Draws one settings row from a MoreAction: its name and icon come from resource ids on the model,
 * and the whole 52 dp row calls onClick through debounceClickable. When noClick is set, the icon
 * is tinted with the theme's common_light_000000 color; otherwise it keeps its own colors.
 */
package enhance.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.more.MoreAction

import instagram.video.downloader.story.saver.ig.R

import app.dialog2.ComposeUiHelper.resolveThemeColor as attrColor
import ui.compose.debounceClickable

@Composable
fun SettingsItem(itemModel: MoreAction, onClick: () -> Unit) {
    val name = stringResource(itemModel.nameId)
    val icon = painterResource(itemModel.iconId)
    // bg is a tint color only for noClick items; when it is null, colorFilter is null and the icon
    // draws unchanged.
    val bg = if (itemModel.noClick) attrColor(R.attr.common_light_000000) else null
    val infoColor = attrColor(R.attr.common_light_000000)
    // debounceClickable comes before padding, so the whole row, padding included, takes taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .debounceClickable(onClick = { onClick() })
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // 图标
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp),
            colorFilter = bg?.let {
                ColorFilter.tint(color = it)
            }
        )

        Spacer(modifier = Modifier.width(12.dp))

        // The Column holds just the name, using the same theme color as the noClick tint.
        Column {
            Text(
                text = name,
                color = infoColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

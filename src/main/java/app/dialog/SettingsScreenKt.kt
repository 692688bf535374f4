/*
 * Compose UI for choosing a download resolution from the settings screen. SettingsContent collects
 * two view-model flows with lifecycle awareness and passes them to ResolutionPopup. The popup
 * shows nothing while show is false. Otherwise it logs a view event and opens a dialog that lists
 * each DownloadSettingItem as a QualityItem. Tapping an item calls onItemClick with that item,
 * then onPicked, so the view-model decides the new checked state. That state comes back through
 * definitionOptions and redraws the rows.
 */
@file:JvmName("SettingsScreenKt")

package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compat.ArrayConverter
import app.download.EventAgent
import app.text.TextResolver
import app.theme.LocalAppColorScheme
import app.callbacks2.EnhanceSupplier
import app.dialog2.checkboxRow
import app.dialog2.ComposeUiHelper
import app.ui.modifier.itemClickable
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel

@Composable
fun SettingsContent(viewModel: SettingsViewModel) {

    val context = LocalContext.current

    // The pair's first value controls visibility, and its second is reported as the popup's "from"
    // source.
    val folderDescriptor = viewModel.folderDescriptor.collectAsStateWithLifecycle()

    val definitionOptions = viewModel.definitionOptions.collectAsStateWithLifecycle()

    ResolutionPopup(
        show = folderDescriptor.value.first,

        from = folderDescriptor.value.second,

        options = definitionOptions.value,

        onDismiss = EnhanceSupplier(viewModel, 1),

        onItemClick = ToggleCheckedAction(viewModel),

        onPicked = StateProvider(viewModel, 0),

        enhanceSupplier = EnhanceSupplier(viewModel, 1)
    )

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ResolutionPopup(
    show: Boolean,
    from: String,
    options: List<DownloadSettingItem>,
    onDismiss: () -> Unit,
    onItemClick: (DownloadSettingItem) -> Unit,
    onPicked: () -> Any?,
    enhanceSupplier: () -> Unit
) {

    // Nothing is logged or drawn while hidden, so the event below fires only when show is true.
    if (!show) return

    // This runs on every composition with show true, so recompositions log the event again.
    EventAgent.logEvent(
        "set_resolution_popup_view",
        ArrayConverter.paramsOf(Pair("from", from))
    )

    // Dismissal requests from outside taps or back go to enhanceSupplier.
    // usePlatformDefaultWidth=false lets the content set its own width instead of the platform
    // dialog width.
    BasicAlertDialog(
        onDismissRequest = enhanceSupplier,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) {
        Column {
            // Items are drawn in list order, each with the same click handlers.
            options.forEach { option ->
                QualityItem(option, onPicked, onItemClick)
            }
        }
    }
}

@Composable
fun QualityItem(
    item: DownloadSettingItem,
    onPicked: () -> Any?,
    onClick: (DownloadSettingItem) -> Unit
) {
    // Title text color. The checked state only changes the border color below.
    val color = ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000)
    ComposeUiHelper.resolveThemeColor(R.attr.common_text_grey)
    // The border uses the theme's primary color when checked and the divider color when not, so
    // the selected row stands out.
    val colorRadio = if (item.isChecked) {
        LocalAppColorScheme.current.primary
    } else {
        ComposeUiHelper.resolveThemeColor(R.attr.common_divider)
    }

    // The top padding sits outside the 56 dp height, so each row takes 68 dp and rows are spaced
    // 12 dp apart. The horizontal padding comes after the border, so the content is inset 12 dp
    // inside it. The click fires onClick before onPicked.
    Box(
        modifier = Modifier
            .padding(top = 12.dp)
            .height(56.dp)
            .fillMaxWidth()
            .border(2.dp, colorRadio, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp)
            .itemClickable { onClick(item); onPicked() }
    ) {
        // The 24 dp end padding keeps long titles from running under the checkbox, which is
        // aligned to the row's end.
        Column(
            modifier = Modifier
                .padding(end = 24.dp)
                .align(Alignment.CenterStart)
        ) {
            Row {
                // Adds the VIP icon and a 4 dp gap before the title only when the item asks for
                // it.
                if (item.needVipIcon) {
                    Image(
                        painter = painterResource(R.drawable.icon_vip_use),
                        contentDescription = "",
                        modifier = Modifier
                            .size(14.dp)
                            .align(Alignment.CenterVertically)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }

                Text(
                    text = TextResolver.resolveText(item.title),
                    color = color,
                    fontSize = 15.sp
                )
            }
        }

        // The checkbox only mirrors item.isChecked and has no change handler, so selection changes
        // go through the row's click.
        checkboxRow(
            modifier = Modifier.align(Alignment.CenterEnd),
            checked = item.isChecked,
            onCheckedChange = null,
        )
    }
}

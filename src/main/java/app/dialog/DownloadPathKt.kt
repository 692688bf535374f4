/*
 * Builds the download-path chooser dialog in Compose. DownloadPathContent reads the
 * SettingsViewModel state flows, lists the storage choices as PathOptionItem rows and ends with
 * CancelConfirmButtons. The chosen option is kept as a local string key and is handed to onConfirm
 * only when Confirm is tapped, while Cancel just calls onDismiss. The SD card and custom folder
 * choices need a granted folder first. Tapping one without a grant stores a pending key and asks
 * the view model for access, and once the matching URI flow turns non-empty, the next
 * recomposition selects that option.
 */
@file:JvmName("DownloadPathKt")

package app.dialog

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.core.AppConfig
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel
import localization.localizedString
import theme.themeColor

/**
 * Draws a full-width 72dp bar split into two equal tap areas by weight(1f) with an 8dp gap. It
 * only forwards taps to the caller's lambdas and holds no state of its own.
 */
@Composable
fun CancelConfirmButtons(
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each box remembers its own MutableInteractionSource and passes indication = null, so a
        // tap runs the callback without any ripple or pressed feedback.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onCancel() }
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = localizedString(R.string.cancel),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = themeColor(R.attr.common_text_grey),
                    fontSize = 15.sp,
                    lineHeight = 20.sp
                )
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onConfirm() }
                ),
            contentAlignment = Alignment.Center
        ) {
            // Confirm is drawn in the accent colour and semibold so it stands apart from the grey
            // Cancel label.
            Text(
                text = localizedString(R.string.confirm),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(R.color.colorAccent),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 20.sp
                )
            )
        }
    }
}

/**
 * Renders one selectable row: a label, an optional grey description, an optional edit icon and a
 * radio image. It keeps no selection state; isSelected decides which radio drawable is shown, and
 * tapping the row calls onEditClick.
 */
@Composable
fun PathOptionItem(
    labelResId: Int,
    titleResId: Int? = null,
    titleText: String? = null,
    isSelected: Boolean,
    showEditIcon: Boolean = false,
    onLongClick: (() -> Unit)? = null,
    onEditClick: () -> Unit
) {
    // padding comes before clickable in the chain, so the 24dp side and 8dp vertical margins are
    // not part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 24.dp, vertical = 8.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onEditClick() }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(end = 12.dp)
        ) {
            Text(
                text = localizedString(labelResId),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = themeColor(R.attr.common_light_000000),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 20.sp
                )
            )
            // The secondary line appears when either source is non-null, even if the text is
            // empty. For example, the custom row with an empty customFilePath still adds the 4dp
            // spacer and an empty text line.
            if (titleResId != null || titleText != null) {
                Spacer(modifier = Modifier.height(4.dp).fillMaxWidth())
                // titleResId wins when both are given. With titleResId null and titleText null,
                // the text becomes "", though the outer check keeps that case from being drawn.
                val description = if (titleResId != null) localizedString(titleResId) else titleText ?: ""
                Text(
                    text = description,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = themeColor(R.attr.common_text_grey),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 16.sp
                    )
                )
            }
        }
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
        ) {
            // The icon has its own clickable, so a tap on it runs onLongClick, which does nothing
            // if that lambda is null, instead of the row's onEditClick.
            if (showEditIcon) {
                Image(
                    painter = painterResource(R.drawable.ic_edit_custom_file_path),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 32.dp)
                        .size(18.dp)
                        .align(Alignment.CenterVertically)
                        .clickable { onLongClick?.invoke() }
                )
            }
            // This radio image is display only and has no click handler; it switches between the
            // selected and normal drawables from isSelected.
            Image(
                painter = painterResource(
                    if (isSelected) R.drawable.common_ic_radio_selected else R.drawable.common_ic_radio_normal
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.CenterVertically)
            )
        }
    }
}

/**
 * Hosts the whole dialog body. Choices are tracked by the string keys "sd_card", "system_album",
 * "media_type", "username", "username_date" and "custom", and whichever key is current is passed
 * to onConfirm.
 */
@Composable
fun DownloadPathContent(
    settingsViewModel: SettingsViewModel,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    val systemAlbumDescription = R.string.system_album_file
    // remember has no key, so the selection is read from settingsViewModel.selectedType only on
    // first composition. Later changes in the view model do not reset what the user has picked in
    // the dialog.
    var selectedType by remember { mutableStateOf(settingsViewModel.selectedType) }
    // Option that waits for a folder to be granted before it gets selected
    var pendingType by remember { mutableStateOf("") }
    // Each flow is collected with collectAsStateWithLifecycle, so a new value, such as a granted
    // folder URI, recomposes this function and lets the pending-selection checks below run again.
    val isAutoSaveEnabled by settingsViewModel.isAutoSaveEnabled.collectAsStateWithLifecycle()
    val isSystemAlbumStored by settingsViewModel.isSystemAlbumStored.collectAsStateWithLifecycle()
    val customFilePath by settingsViewModel.customFilePath.collectAsStateWithLifecycle()
    val downloadFolderUri by settingsViewModel.downloadFolderUri.collectAsStateWithLifecycle()
    val customDownloadUri by settingsViewModel.customDownloadUri.collectAsStateWithLifecycle()
    val displayPath by settingsViewModel.displayPath.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(themeColor(R.attr.common_light_FFFFFF), RoundedCornerShape(24.dp))
    ) {
        Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))
        Text(
            text = localizedString(R.string.change_download_path_type),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = themeColor(R.attr.common_light_000000),
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 24.sp
            )
        )
        // The location line is shown only for a non-empty displayPath; the localized label is
        // joined directly to the path with no separator added here.
        if (displayPath.length > 0) {
            Spacer(modifier = Modifier.fillMaxWidth().height(2.dp))
            Text(
                text = localizedString(R.string.title_download_location) + displayPath,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color(0xFF808080),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 14.sp
                )
            )
        }
        Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))
        // When this flag is set, the SD card option appears between an external heading and an
        // internal heading. All options after those headings then sit visually under the internal
        // group.
        if (isSystemAlbumStored) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .padding(start = 24.dp)
            ) {
                Text(
                    text = localizedString(R.string.storage_external),
                    modifier = Modifier.fillMaxWidth().align(Alignment.CenterStart),
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = Color(0xFFEE3E69),
                        fontSize = 13.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp
                    )
                )
            }
            // Select the SD card once its folder has been granted
            if (downloadFolderUri != Uri.EMPTY && pendingType == "sd_card") {
                selectedType = "sd_card"
                // Clearing pendingType right away means later recompositions no longer force the
                // selection, so the user can then pick another option freely.
                pendingType = ""
            }
            PathOptionItem(
                labelResId = R.string.text_storage_local_sd,
                titleResId = null,
                isSelected = selectedType == "sd_card",
                onEditClick = {
                    if (downloadFolderUri == Uri.EMPTY) {
                        // The key is only recorded here; selection waits for downloadFolderUri to
                        // become non-empty. If access is never granted, the row stays unselected
                        // and the pending key remains.
                        pendingType = "sd_card"
                        settingsViewModel.requestSdCardAccess()
                    } else {
                        selectedType = "sd_card"
                    }
                }
            )
            Spacer(modifier = Modifier.height(8.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .padding(start = 24.dp)
            ) {
                Text(
                    text = localizedString(R.string.storage_internal),
                    modifier = Modifier.fillMaxWidth().align(Alignment.CenterStart),
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = Color(0xFFEE3E69),
                        fontSize = 13.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp
                    )
                )
            }
        }
        // The system album row is placed before or after the media type row depending on
        // AppConfig.queueSize.value. The check == true here and != true below cover every value,
        // including null, so with auto save on it is drawn exactly once.
        if (isAutoSaveEnabled && AppConfig.queueSize.value == true) {
            PathOptionItem(
                labelResId = R.string.system_album,
                titleResId = systemAlbumDescription,
                isSelected = selectedType == "system_album",
                onEditClick = { selectedType = "system_album" }
            )
        }
        PathOptionItem(
            labelResId = R.string.media_type,
            titleResId = R.string.media_type_path,
            isSelected = selectedType == "media_type",
            onEditClick = { selectedType = "media_type" }
        )
        // This mirror branch runs whenever the earlier one did not, for example when
        // queueSize.value is false or null.
        if (isAutoSaveEnabled && AppConfig.queueSize.value != true) {
            PathOptionItem(
                labelResId = R.string.system_album,
                titleResId = systemAlbumDescription,
                isSelected = selectedType == "system_album",
                onEditClick = { selectedType = "system_album" }
            )
        }
        PathOptionItem(
            labelResId = R.string.creator_name,
            titleResId = R.string.creator_name_file,
            isSelected = selectedType == "username",
            onEditClick = { selectedType = "username" }
        )
        PathOptionItem(
            labelResId = R.string.creator_name_download_date,
            titleResId = R.string.creator_name_download_date_file,
            isSelected = selectedType == "username_date",
            onEditClick = { selectedType = "username_date" }
        )
        // Select the custom folder once it has been granted
        if (customDownloadUri != Uri.EMPTY && pendingType == "custom") {
            selectedType = "custom"
            // As with the SD card, resetting pendingType stops this block from re-selecting
            // "custom" on every later recomposition.
            pendingType = ""
        }
        // The custom row shows customFilePath as its description. Its edit icon always opens the
        // folder picker, even when a folder is already granted, while tapping the row opens the
        // picker only when no folder exists yet.
        PathOptionItem(
            labelResId = R.string.custom_file,
            titleText = customFilePath,
            isSelected = selectedType == "custom",
            showEditIcon = true,
            onLongClick = { settingsViewModel.pickCustomFolder() },
            onEditClick = {
                if (customDownloadUri == Uri.EMPTY) {
                    // If the picker returns without a folder, customDownloadUri stays empty and
                    // "custom" is never selected; the pending key lingers until a later grant.
                    pendingType = "custom"
                    settingsViewModel.pickCustomFolder()
                } else {
                    selectedType = "custom"
                }
            }
        )
        // Confirm passes the current key as it stands. If that key belongs to a row that is
        // hidden, such as "system_album" with auto save off, it is still returned even though no
        // radio shows it as selected.
        CancelConfirmButtons(
            onCancel = onDismiss,
            onConfirm = { onConfirm(selectedType) }
        )
    }
}

/*
 * Renders the home screen's link-entry bar: a rounded, bordered row holding a single-line text
 * field, a copy or clear icon, a divider and a gradient download button, with an optional skin
 * image laid over it. The caller owns the text through value and onValueChange, and this
 * composable keeps only a local focus flag. That flag, together with whether the text is empty,
 * decides which icon and divider appear. Colors come from the app theme, and a non-null skin state
 * can replace the button's text and background gradients and add the overlay image.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import purchase.ProgressStyle
import app.themes.skin.SkinUiState
import instagram.video.downloader.story.saver.ig.R
import app.ui.AutoSizeText
import app.dialog2.FontSizeRange
import app.theme.LocalAppColorScheme as LocalAppTheme
import androidx.compose.ui.text.font.FontWeight
import dimens.textSp

/**
 * skinState may be null, and then both button gradients and the overlay fall back to theme
 * defaults. value is never copied into local state, so the field shows exactly what the caller
 * feeds back after onValueChange.
 */
@Composable
fun LinkInputField(
    skinState: SkinUiState?,
    value: String,
    onValueChange: (String) -> Unit,
    onClickCopy: () -> Unit,
    onDownloadClick: () -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = stringResource(id = R.string.paste_instagram_link_here_new),
) {
    val theme = LocalAppTheme.current
    // Remembered so that one requester instance stays attached to the text field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    // Written by onFocusChanged and read below to decide whether the copy icon shows. Because it
    // is remembered, it starts as false again if this composable leaves and re-enters the
    // composition.
    val isFocused = remember { mutableStateOf(false) }

    // Both values are null when skinState is null or lacks them. A null buttonConfig sends the
    // gradients below to their theme fallbacks, and a null or empty bgUrl skips the overlay.
    val buttonConfig = skinState?.buttonConfig
    val bgUrl = skinState?.skinRes?.buttonBgImage
    // Used by the download button to take focus away from the field, which sets isFocused to false
    // and hides the copy icon.
    val focusManager = LocalFocusManager.current

    // The outer box is 61dp tall and the row is 56dp tall and aligned to the bottom. This leaves a
    // 5dp strip at the top that the top-right overlay image can occupy.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(61.dp),
        contentAlignment = androidx.compose.ui.Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .align(androidx.compose.ui.Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(56.dp)
                .background(theme.bg1, shape = RoundedCornerShape(12.dp))
                .border(1.dp, theme.text5, shape = RoundedCornerShape(12.dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text area whatever width remains after the icons, divider,
            // button and spacers take their own sizes.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp)
                    .padding(start = 12.dp),
                contentAlignment = androidx.compose.ui.Alignment.CenterStart,
            ) {
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged {
                            // hasFocus also counts focus held by a descendant, so the flag is true
                            // in either case.
                            isFocused.value = it.isFocused || it.hasFocus
                        },
                    textStyle = TextStyle(
                        color = theme.text1,
                        fontSize = 15.textSp,
                        fontWeight = FontWeight.Normal,
                    ),
                    singleLine = true,
                    cursorBrush = SolidColor(theme.cursorColor),
                    decorationBox = { innerTextField ->
                        // Shows the hint while the field is empty
                        if (value.isEmpty()) {
                            Text(
                                text = placeholder,
                                style = TextStyle(
                                    color = theme.text5,
                                    fontSize = 15.textSp,
                                    fontWeight = FontWeight.Normal,
                                ),
                            )
                        }
                        innerTextField()
                    },
                )
            }

            // The copy icon and the clear icon never show together. Copy needs a focused, empty
            // field, while clear needs any text, whether focused or not.
            if (isFocused.value && value.isEmpty()) {
                Icon(
                    painter = painterResource(id = R.mipmap.ic_copy_input),
                    contentDescription = "Copy",
                    tint = theme.iconTint,
                    modifier = Modifier
                        .padding(4.dp)
                        .size(24.dp)
                        .clickable {
                            // Only the callback runs here; putting any copied text into the field
                            // depends on the caller calling back through onValueChange.
                            onClickCopy()
                        }
                )
            }

            if (value.isNotEmpty()) {
                Icon(
                    painter = painterResource(id = R.mipmap.ic_close_input),
                    contentDescription = "Clear",
                    tint = Color.Unspecified,
                    modifier = Modifier
                        .padding(4.dp)
                        .size(24.dp)
                        .clickable {
                            // Clearing goes through the caller's callback with an empty string.
                            // The field empties and the placeholder returns only once the caller
                            // passes that empty value back in.
                            onValueChange("")
                        }
                )
            }

            // The divider and its spacers show exactly when one of the two icons above shows. With
            // an empty, unfocused field, nothing comes between the text area and the button.
            if ((isFocused.value && value.isEmpty()) || value.isNotEmpty()) {
                Spacer(modifier = Modifier.width(6.dp))
                VerticalDivider(
                    modifier = Modifier.height(16.dp),
                    thickness = 1.dp,
                    color = theme.text5
                )
                Spacer(modifier = Modifier.width(10.dp))
            }

            // takeIf turns an empty skin list into null so the fallback applies. The fallback
            // repeats theme.primary twice, so the gradient draws as one flat primary color.
            val buttonColorList = buttonConfig?.textColorList?.takeIf { it.isNotEmpty() } ?: listOf(
                theme.primary,
                theme.primary
            )
            // A missing skin direction means horizontal. The when below has no else branch, so it
            // must cover every ProgressStyle value to compile as an expression.
            val buttonColorDriection = buttonConfig?.textColorDirection ?: ProgressStyle.HORIZONTAL
            val buttonColorBrush = when (buttonColorDriection) {
                ProgressStyle.RADIAL -> {
                    Brush.radialGradient(buttonColorList)
                }

                ProgressStyle.HORIZONTAL -> {
                    Brush.horizontalGradient(buttonColorList)
                }

                ProgressStyle.VERTICAL -> {
                    Brush.verticalGradient(buttonColorList)
                }
            }
            // The background fallback is the primary color at 15% opacity, again doubled into a
            // flat gradient.
            val buttonBgColorList = buttonConfig?.bgColorList?.takeIf { it.isNotEmpty() } ?: listOf(
                theme.primary.copy(alpha = 0.15f),
                theme.primary.copy(alpha = 0.15f)
            )
            // A missing direction defaults to horizontal here as well, independently of the text
            // direction.
            val buttonBgColorDriection = buttonConfig?.bgColorDirection ?: ProgressStyle.HORIZONTAL
            val buttonBgColorBrush = when (buttonBgColorDriection) {
                ProgressStyle.RADIAL -> {
                    Brush.radialGradient(buttonBgColorList)
                }

                ProgressStyle.HORIZONTAL -> {
                    Brush.horizontalGradient(buttonBgColorList)
                }

                ProgressStyle.VERTICAL -> {
                    Brush.verticalGradient(buttonBgColorList)
                }
            }

            // The label's font shrinks from 15sp toward 11sp to fit a button that is 36dp high and
            // between 60dp and 100dp wide. Because clickable comes before background and padding
            // in the chain, the whole button area responds to taps.
            AutoSizeText(
                text = stringResource(id = net.garrimex.R.string.download),
                fontSizeRange = FontSizeRange(11.textSp, 15.textSp),
                modifier = (
                    Modifier
                        .height(36.dp)
                        .widthIn(60.dp, 100.dp)).clickable(
                    onClick = {
                        focusManager.clearFocus()
                        onDownloadClick()
                    }
                )
                    .background(
                        buttonBgColorBrush,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 6.dp)
                    .wrapContentSize(androidx.compose.ui.Alignment.Center),
                color = theme.primary,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                style = TextStyle(brush = buttonColorBrush),
            )

            // Keeps the button 8dp clear of the row's rounded right edge.
            Spacer(modifier = Modifier.width(8.dp))
        }

        // Optional skin image drawn over the input row
        if (!bgUrl.isNullOrEmpty()) {
            // Placed after the row in the box, so it draws on top of it. It is anchored to the
            // top-right corner, where it can use the 5dp strip above the row.
            ButtonCacheImage(
                url = bgUrl,
                contentDescription = null,
                modifier = Modifier
                    .align(androidx.compose.ui.Alignment.TopEnd)
                    .wrapContentSize(),
                contentScale = androidx.compose.ui.layout.ContentScale.None,
            )
        }
    }
}

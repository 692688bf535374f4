/*
 * Compose UI for a signed-in account card: an avatar with an optional badge, the display name and
 * a logout icon, above a tappable cloud-space row. AccountCard draws nothing at all unless both
 * the account info and its cloudAccount are present. Otherwise it stacks AccountProfile over
 * CloudSpaceRow and passes each its click callback. Both rows read colors and theme-specific
 * resource ids from LocalAppColorScheme, and route taps through clickableDebounce to the caller's
 * lambdas.
 */
package app.account.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import util.appImageLoader
import localization.localizedString
import app.theme.LocalAppColorScheme
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import instagram.video.downloader.story.saver.ig.R
import ui.compose.clickableDebounce

@Composable
fun AccountCard(
    modifier: Modifier,
    accountInfo: AccountInfo?,
    onClickLogout: () -> Unit,
    onClickOpenCloudBox: () -> Unit
) {
    // A null account makes the composable emit no layout, so the caller's modifier and any space
    // it reserves are not used.
    if (accountInfo == null) return
    val colors = LocalAppColorScheme.current
    // A missing cloudAccount also hides the whole card, including the profile row, not just the
    // cloud-space row.
    if (accountInfo.cloudAccount == null) return

    Column(
        modifier = modifier
    ) {
        AccountProfile(accountInfo, onClickLogout)

        CloudSpaceRow(onClickOpenCloudBox)
    }
}


@Composable
fun AccountProfile(accountInfo: AccountInfo, onClickLogout: () -> Unit) {
    val colors = LocalAppColorScheme.current
    // A Box is used so that the avatar-and-name Row sits at the start while the logout icon is
    // aligned to CenterEnd, both in the same 66dp band.
    Box(
        modifier = Modifier
            .height(66.dp)
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier.size(46.dp)) {
                // If the avatar URL fails to load, the placeholder mipmap is painted, clipped to
                // the same circle.
                AsyncImage(
                    model = accountInfo.avatarUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape),
                    error = painterResource(id = R.mipmap.ic_google_account_avatar_placeholder)
                )
                // The account label is only shown on top of a loaded avatar
                val verifiedBadge = accountInfo.avatarUrl
                // The test is on the URL string only. Any non-null, non-empty URL shows the 16dp
                // badge at the bottom-end corner, even when the image load fails and the
                // placeholder is shown.
                if (verifiedBadge != null && !verifiedBadge.isEmpty()) {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_google_account_label_16),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .size(16.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            val userName = accountInfo.displayName
            Text(
                text = userName,
                color = LocalAppColorScheme.current.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal
            )
        }


        // The logout icon resource comes from the color scheme, so it changes with the theme. A
        // tap calls onClickLogout through clickableDebounce.
        Image(
            painter = painterResource(id = colors.logoutIconResId),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterEnd).clickableDebounce {
                onClickLogout.invoke()
            }
        )
    }
}


@Composable
fun CloudBoxLogo() {
    // Fit scales the logo into the 44dp square while keeping its aspect ratio.
    Image(
        painter = painterResource(id = R.mipmap.cloudbox_logo_40),
        contentDescription = null,
        modifier = Modifier.size(44.dp),
        contentScale = ContentScale.Fit
    )
}


@Composable
fun CloudSpaceRow(onClickOpenCloudBox: () -> Unit) {
    val colors = LocalAppColorScheme.current
    // The theme's background resource is loaded as a Drawable and wrapped in an async painter
    // built with the app's image loader, so Modifier.paint can draw it. FillBounds stretches it to
    // the full 72dp row, and FilterQuality.None turns off smoothing when it is scaled.
    val background = ContextCompat.getDrawable(LocalContext.current, colors.cloudBoxSpaceInfoBgResId)
    val backgroundPainter = rememberAsyncImagePainter(
        model = background,
        imageLoader = appImageLoader(),
        contentScale = ContentScale.FillBounds,
        filterQuality = FilterQuality.None
    )

    // paint and clickableDebounce come before padding, so the background and the tap target cover
    // the full width, while only the content is inset by 16dp on each side.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .paint(backgroundPainter, contentScale = ContentScale.FillBounds)
            .clickableDebounce {
                onClickOpenCloudBox.invoke()
            }
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {

        val rowItemModifier = Modifier.fillMaxWidth()
        Row(
            modifier = rowItemModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CloudBoxLogo()

            Spacer(modifier = Modifier.width(16.dp))

            Column {
                Text(
                    text = localizedString(R.string.cloud_space),
                    color = colors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }

        // The arrow is a separate child of the Box, aligned to CenterEnd on top of the row's end,
        // and is tinted with the scheme's iconTint.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right_auto_mirror),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(24.dp),
            colorFilter = ColorFilter.tint(colors.iconTint)
        )
    }
}

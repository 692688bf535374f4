/*
 * Draws the dialog shown when a link fails to parse, and MainUiState.guideState drives it. While
 * that flag is true, ParseFailedPreview shows ParseFailedContent for the current link of the
 * ParseViewModel. The content holds no state and only forwards its three clicks. The preview wires
 * close to clearing the flag directly, install to ParseFailedAction type 0, and retry to
 * ParseRetryClickAction. Each of those three paths ends by setting guideState to false, which
 * drops the dialog out of composition.
 */
@file:JvmName("ParseFailedDialogKt")

package app.callbacks

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import instagram.video.downloader.story.saver.ig.R

import app.compose.fontSp
import app.ui.modifier.noRippleClickable as noRippleClick
import app.main.MainUiState
import app.main.ParseViewModel
import app.social.links.SocialAppData
import app.social.links.SocialAppRegistry
import app.theme.LocalAppColorScheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ParseFailedPreview() {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so a flag
    // change made in the background shows up when the screen returns.
    val showDialog by MainUiState.guideState.collectAsStateWithLifecycle()
    if (showDialog) {
        val context = LocalContext.current
        // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so
        // recompositions reuse one view model instead of creating a new one each time.
        val parseVM: ParseViewModel = viewModel()
        val link by parseVM.sourceUrl.collectAsStateWithLifecycle()
        // This is null when the link matches no registered app, and the content then leaves out
        // the install hint line.
        val socialApp = SocialAppRegistry.findAppByUrl(link)
        // The empty onDismissRequest means back presses and outside taps leave the dialog open, so
        // only the buttons close it. usePlatformDefaultWidth = false lets the content's 24dp side
        // padding set the width.
        BasicAlertDialog(
            onDismissRequest = {},
            properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
        ) {
            ParseFailedContent(
                socialApp,
                onClickClose = {
                    MainUiState.guideState.value = false
                },
                onClickReport = {
                    ParseFailedAction(0, parseVM, context).invoke()
                },
                onClickRetry = {
                    ParseRetryClickAction(parseVM, context).invoke()
                }
            )
        }
    }
}

/**
 * Lays out a close icon in the top-end corner over a centred column: illustration, title, an
 * optional app hint, then install and retry buttons. Every action comes from the caller.
 */
@Composable
fun ParseFailedContent(
    appInfo: SocialAppData?,
    onClickClose: () -> Unit,
    onClickReport: () -> Unit,
    onClickRetry: () -> Unit,
) {
    val colors = LocalAppColorScheme.current
    val context = LocalContext.current

    // A Box lets the close icon sit over the column's top corner instead of taking a row of its
    // own.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .background(colors.cardBackground, RoundedCornerShape(24.dp))
    ) {
        Icon(
            modifier = Modifier
                .padding(end = 12.dp, top = 12.dp)
                .size(24.dp)
                .align(Alignment.TopEnd)
                .noRippleClick(onClick = onClickClose),
            painter = painterResource(R.drawable.ic_close_white),
            tint = colors.iconTint,
            contentDescription = null
        )

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(26.dp))
            // Color.Unspecified draws the illustration in its own colours instead of tinting it.
            Icon(
                modifier = Modifier
                    .size(87.dp, 67.dp),
                painter = painterResource(R.drawable.ic_parse_failed_simple),
                tint = Color.Unspecified,
                contentDescription = null,
            )

            Spacer(Modifier.height(8.dp))
            // fillMaxWidth inside the 34dp padding, followed by wrapContentSize, centres the title
            // within the padded width.
            Text(
                text = stringResource(R.string.sorry),
                modifier = Modifier.padding(horizontal = 34.dp).fillMaxWidth().wrapContentSize(Alignment.Center),
                textAlign = TextAlign.Center,
                color = colors.textPrimary,
                fontSize = 17.fontSp(),
                fontWeight = FontWeight.Bold,
            )

            // Shown only when a registered app matched the link. The app's name resource is
            // resolved first and then inserted into the hint's format string.
            appInfo?.let {
                Spacer(Modifier.height(14.dp))
                Text(
                    text = stringResource(
                        id = R.string.xx_parse_failed_retry_install,
                        stringResource(it.nameRes)
                    ),
                    modifier = Modifier.padding(horizontal = 34.dp).fillMaxWidth().wrapContentSize(Alignment.Center),
                    textAlign = TextAlign.Center,
                    color = colors.textPrimary,
                    fontSize = 17.fontSp(),
                    fontWeight = FontWeight.Medium,
                )
            }

            Spacer(Modifier.height(24.dp))
            // The install button is as wide as its text plus 22dp on each side, and weight gives
            // the retry button all the remaining width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp)
            ) {
                // The click comes first in the chain, so the whole 44dp element responds. The
                // border goes on before the padding, so it surrounds the padded text.
                Text(
                    text = stringResource(R.string.install_text),
                    modifier = Modifier
                        .noRippleClick(onClick = onClickReport)
                        .height(44.dp)
                        .border(1.dp, colors.accent, RoundedCornerShape(8.dp))
                        .padding(horizontal = 22.dp)
                        .wrapContentSize(Alignment.Center),
                    textAlign = TextAlign.Center,
                    color = colors.accent,
                    fontSize = 16.fontSp(),
                    fontWeight = FontWeight.Normal,
                )

                Spacer(Modifier.width(8.dp))
                // weight(1f, true) fills the rest of the row, and the filled background uses the
                // same 8dp corners as the install button's border.
                Text(
                    text = stringResource(R.string.text_retry),
                    modifier = Modifier
                        .noRippleClick(onClick = onClickRetry)
                        .height(44.dp)
                        .weight(1f, true)
                        .background(colors.accent, RoundedCornerShape(8.dp))
                        .wrapContentSize(Alignment.Center),
                    textAlign = TextAlign.Center,
                    color = Color.White,
                    fontSize = 16.fontSp(),
                    fontWeight = FontWeight.Normal,
                )
            }

            // Adds bottom space inside the card below the buttons.
            Spacer(Modifier.height(20.dp))
        }
    }
}

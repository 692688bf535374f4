/*
 * Shows the welfare info dialog. It appears only when MainUiState.loadingFlowState is true and the
 * shared params are non-null; onInfoClick sets both. pageContent draws the dialog body from those
 * params. When needShowBuy is set, it also loads the default product on the IO dispatcher and
 * writes the result into local state on Main, so the remove-ads card appears only after that load
 * returns a non-null SkuInfo. Dismissing sets the shared params to null but leaves the loading
 * flag as it is.
 */
package welfare.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import welfare.ui.debouncedClickable
import app.download.EventAgent
import app.main.MainUiState
import app.paywall.model.SkuInfo
import app.welfare.data.ClaimSource
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import welfare.ui2.WelfareDialogs

/**
 * Layers a background image, a close icon anchored top-end, and a column with the title, list and
 * optional buy card, all inside one Box that is at least 220dp tall.
 */
@Composable
fun pageContent(
    s: WelfareInfoDialogParams,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // Stays null until the product load finishes, so the buy card is hidden at first, and it is
    // never shown when needShowBuy is false.
    val welfareInfoBuySku = remember { mutableStateOf<SkuInfo?>(null) }

    // Keyed on Unit, so the load runs once per entry into composition and does not rerun if s
    // changes while the dialog stays open.
    LaunchedEffect(Unit) {
        if (!s.needShowBuy) return@LaunchedEffect
        withContext(Dispatchers.IO) {
            welfareInfoLoadJob(welfareInfoBuySku)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 220.dp)
            .padding(horizontal = 30.dp)
    ) {
        Image(
            painter = rememberDrawablePainter(
                ContextCompat.getDrawable(context, R.drawable.welfare_bg_info_dialog)
            ),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Fit
        )
        // The close icon calls onDismiss through debouncedClickable and sits 10dp in from the
        // top-end corner of the Box.
        Icon(
            painter = painterResource(R.drawable.welfare_ic_info_close),
            contentDescription = null,
            modifier = debouncedClickable(
                Modifier
                    .padding(top = 10.dp, end = 10.dp)
                    .size(24.dp)
                    .align(Alignment.TopEnd),
                null,
                false,
                { onDismiss() },
                5
            ),
            tint = Color.Unspecified
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            // The 60dp end padding keeps long titles clear of the 24dp close icon in the top-end
            // corner.
            Text(
                text = s.titleStr,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 60.dp),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )
            // The list below is capped at 200dp tall, so longer lists scroll inside the dialog
            // instead of stretching it.
            Spacer(modifier = Modifier.height(16.dp))
            // 渲染列表内容
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .heightIn(max = 200.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                itemsIndexed(s.textList) { index, item ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // INS_HOME rows get a check icon, and every other source gets a number
                        // from index + 1, so the first item reads "1. ".
                        if (s.from == ClaimSource.INS_HOME) {
                            Icon(
                                painter = painterResource(R.drawable.welfare_ic_confirm),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = Color.Unspecified
                            )
                        } else {
                            Text(
                                text = "${index + 1}. ",
                                color = Color.Black,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                            )
                        }
                        Text(
                            text = item,
                            modifier = Modifier.weight(1f),
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                        )
                    }
                }
            }

            // buy
            if (s.needShowBuy && welfareInfoBuySku.value != null) {
                Spacer(modifier = Modifier.height(20.dp))
                // Not null here, because the enclosing if has just checked the same state.
                val skuInfo = welfareInfoBuySku.value!!
                // For example, source INS_HOME becomes "ins_home", so the card receives
                // "welfare_info_ins_home".
                val sourceKey = s.from.name.lowercase()
                WelfareDialogs.removeAdsCard(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    skuInfo,
                    "welfare_info_$sourceKey"
                )
            }
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}

/**
 * Returns without drawing anything while the loading flag is false. Once the flag is true, it
 * shows the dialog only while the params are non-null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun welfareInfoDialog() {

    val loading = MainUiState.loadingFlowState.collectAsStateWithLifecycle()
    if (!loading.value) {
        return
    }

    val value = paramsStateReadOnly.value
    // Remembered so that every recomposition passes the same lambda. Setting the params to null
    // makes the next recomposition skip the dialog.
    val onDismiss = remember {
        {
            paramsState.value = null
        }
    }

    // Logs once when this composable enters composition with the flag true. If the params are null
    // at that moment, nothing is logged, and later param changes do not log again.
    LaunchedEffect(Unit) {
        val sValue = paramsStateReadOnly.value ?: return@LaunchedEffect
        EventAgent.logEvent(
            "welfare_claim_tip_dialog_show",
            bundleOf("type" to sValue.from.name.lowercase())
        )
    }

    if (value != null) {
        // Back press dismisses the dialog, but a tap outside it does not.
        BasicAlertDialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
            )
        ) {
            pageContent(value, onDismiss)
        }
    }
}

/**
 * Called on the IO dispatcher. It switches to Main before writing the Compose state, and a null
 * product leaves the card hidden.
 */
private suspend fun welfareInfoLoadJob(welfareInfoBuySku: MutableState<SkuInfo?>) {
    val product = ProductConfig.findDefaultProduct()
    withContext(Dispatchers.Main) {
        welfareInfoSetStateJob(product, welfareInfoBuySku)
    }
}

private fun welfareInfoSetStateJob(
    product: SkuInfo?,
    welfareInfoBuySku: MutableState<SkuInfo?>
) {
    welfareInfoBuySku.value = product
}

/** [welfareInfoDialog] under the name the main screen calls. */
@Composable
fun WelfareInfoDialog() = welfareInfoDialog()

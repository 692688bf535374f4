/*
 * Shows a dialog telling the user that a skin has expired and offering a subscription in its
 * place. SkinExpired shows the dialog only while a trigger flag is set and the view model holds
 * both a selected product and a skin. It then passes those states to SkinExpiredContent, which
 * unwraps them and calls SkinExpiredScreen. SkinExpiredScreen keeps no state of its own: it draws
 * a card with a title, a price button and an auto-renew note, overlapped at the top by skin
 * previews. It reports taps only through onClose and onBuy, while a dismiss request from the
 * dialog goes to the view model's dismiss.
 */
@file:JvmName("SkinExpiredScreen")

package app.skin.expired

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import ui.modifier.debouncedClickable
import app.paywall.model.SkuInfo
import app.paywall.model.formatPeriod
import app.skin.SkinExpiredTrigger
import app.theme.LocalAppColorScheme
import app.themes.skin.SkinUiState
import app.ui.AutoSizeText
import app.dialog2.FontSizeRange
import theme.themeColor
import coil3.compose.AsyncImage
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.themes.config.UnlockType

@Composable
fun SkinExpiredScreen(
    config: SkinUiState,
    premium: SkinUiState?,
    skuInfo: SkuInfo,
    onClose: () -> Unit,
    onBuy: () -> Unit,
) {
  val colors = LocalAppColorScheme.current
  val context = LocalContext.current
  // Children draw in order, so the close icon comes first, then the card, and last the preview box
  // on top of the card. The icon occupies 0 to 24dp and the previews start at 46dp, so the two
  // never overlap.
  Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 28.dp)) {
    // SkinExpiredContent wires onClose to the view model's onCloseClick.
    Icon(
        painter = painterResource(R.drawable.skin_expired_ic_close),
        contentDescription = null,
        modifier = Modifier.align(Alignment.TopEnd).size(24.dp).debouncedClickable(flag = false) { onClose() },
        tint = Color.Unspecified,
    )
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(top = 96.dp)
            .background(colors.dialogBg, RoundedCornerShape(12.dp)),
    ) {
      // This spacer keeps the text clear of the previews. The card begins 96dp down, so its text
      // starts at 96 + 125 = 221dp, while the preview box ends at 46 + 144 = 190dp.
      Spacer(Modifier.height(125.dp))
      // AD and VIP unlock types each get their own title, and every other type falls back to the
      // exclusive title.
      val title = when (config.skinType) {
        UnlockType.AD -> stringResource(R.string.limited_time_expired)
        UnlockType.VIP -> stringResource(R.string.vip_free_expired)
        else -> stringResource(R.string.exclusive_expired)
      }
      Text(
          text = title,
          modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
          color = colors.mainText,
          fontSize = 16.sp,
          fontWeight = FontWeight.Bold,
          textAlign = TextAlign.Center,
      )
      Text(
          text = stringResource(R.string.upgrade_pro_unlimited),
          modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(top = 12.dp),
          color = colors.subTextColor,
          fontSize = 16.sp,
          fontWeight = FontWeight.Medium,
          textAlign = TextAlign.Center,
      )
      Spacer(Modifier.height(16.dp))
      // The whole row is the buy button, and taps on it reach onBuy, which SkinExpiredContent
      // builds as an ExpiredPurchaseClick.
      Row(
          modifier = Modifier.fillMaxWidth()
                  .height(52.dp)
                  .padding(horizontal = 24.dp)
                  .background(colors.primary, RoundedCornerShape(12.dp))
                  .debouncedClickable(flag = false) { onBuy() },
          horizontalArrangement = Arrangement.Center,
          verticalAlignment = Alignment.CenterVertically,
      ) {
        // The label is the price text, a slash, then formatPeriod's output. For example, a
        // priceInfo of "$4.99" and a period formatted as "week" read "$4.99/week".
        Text(
            text = "${skuInfo.priceInfo}/${formatPeriod(skuInfo.details.subscriptionPeriod)}",
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.width(6.dp))
        Icon(
            painter = painterResource(R.drawable.skin_expired_ic_right_arrow),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified,
        )
      }
      Spacer(Modifier.height(8.dp))
      // The auto-renew note is kept to one line, with its font size bounded between 10sp and 13sp.
      AutoSizeText(
          text = stringResource(R.string.auto_renew),
          fontSizeRange = FontSizeRange(10.sp, 13.sp),
          modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.Center),
          color = themeColor(R.attr.common_text_grey),
          fontWeight = FontWeight.Normal,
          textAlign = TextAlign.Center,
          maxLines = 1,
      )
      Spacer(Modifier.height(20.dp))
    }
    // The height is set before the horizontal padding, so the box stays 144dp tall and the 30dp
    // insets only narrow the images.
    Box(
        modifier = Modifier.padding(top = 46.dp)
            .fillMaxWidth()
            .height(144.dp)
            .padding(horizontal = 30.dp),
    ) {
      // The flat background preview appears only when the view model's skinBgState holds a skin;
      // otherwise only the tilted card shows.
      if (premium != null) {
        AsyncImage(
            model = premium.skinRes.previewSmall,
            contentDescription = null,
            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Crop,
        )
      }
      // Tilted card of the expired skin, laid over the other preview
      Box(modifier = Modifier.rotate(-5f).fillMaxSize()) {
        AsyncImage(
            model = config.skinRes.previewSmall,
            contentDescription = null,
            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Crop,
        )
        // This strip darkens the bottom 72dp of the card, fading to 60% black, so the white name
        // and usage text below stay readable. Its bottom corners match the image's 12dp clip.
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(72.dp)
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.6f))),
                    RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp),
                ),
        )
        Column(modifier = Modifier.align(Alignment.BottomStart)) {
          Text(
              text = config.getDisplayName(),
              modifier = Modifier.padding(start = 12.dp),
              color = Color.White,
              fontSize = 16.sp,
              fontWeight = FontWeight.Medium,
          )
          Spacer(Modifier.height(2.dp))
          // The used_by string resource is formatted with the skin's popularity score.
          Text(
              text = stringResource(R.string.used_by, config.getPopularityScore()),
              modifier = Modifier.padding(start = 12.dp),
              color = Color(0xFFCCCACC),
              fontSize = 10.sp,
              fontWeight = FontWeight.Bold,
          )
          Spacer(Modifier.height(12.dp))
        }
      }
    }
  }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SkinExpired() {
  val visible = SkinExpiredTrigger.isShowing.collectAsStateWithLifecycle()
  // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recompositions
  // keep reading the same flows.
  val viewModel: SkinExpiredViewModel = viewModel()
  val skuState = viewModel.selectedProduct.collectAsStateWithLifecycle()
  val skinState = viewModel.skinState.collectAsStateWithLifecycle()
  val premiumState = viewModel.skinBgState.collectAsStateWithLifecycle()
  // A null background preview does not block the dialog; it only hides the second image.
  if (!visible.value || skuState.value == null || skinState.value == null) {
    return
  }
  val context = LocalContext.current
  // With usePlatformDefaultWidth off, the content can span the window width, leaving the layout's
  // own 28dp side padding as the margin. With decorFitsSystemWindows off, the dialog window can
  // extend behind the system bars.
  BasicAlertDialog(
      onDismissRequest = { viewModel.dismiss() },
      properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
  ) {
    // Arguments are positional: skuState fills SkinExpiredContent's skinState parameter, which
    // holds the SKU. This skinState fills its configState.
    SkinExpiredContent(viewModel, context, skuState, skinState, premiumState)
  }
}

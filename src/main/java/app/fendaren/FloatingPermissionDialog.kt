/*
 * Builds a Compose card that asks the user to grant an on-screen permission, logs one analytics
 * event when it first appears, and offers a close icon and an allow button.
 * PermissionDialogContent stacks the close row and a centered column in one rounded Box: title,
 * description, the looping animation from LottieFloatAnimation, then the allow button. Closing is
 * left to the caller's onClickCancel, and the allow button acts through the activity passed in.
 * Colors come from theme attributes through attrColor, except the button text, which uses a color
 * resource.
 */
package app.fendaren

import app.download.EventAgent
import app.parse.ActivityActionSupplier
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import ext.clickableNoRipple
import instagram.video.downloader.story.saver.ig.R
import resources.stringRes
import app.dialog2.ComposeUiHelper.resolveThemeColor as attrColor
import widget.MaxButton

/**
 * The close icon only invokes onClickCancel, so hiding the dialog is the caller's job; a null
 * activity makes the allow button do nothing.
 */
@Composable
fun PermissionDialogContent(
  fragmentActivity: FragmentActivity?,
  onClickCancel: () -> Unit,
) {
  // Fires "appear_on_top_permission_show" once per composition lifetime of the dialog.
  val dialogShownRef = remember { mutableStateOf(false) }
  // The flag is set during composition, so later recompositions skip the log; if the dialog leaves
  // composition and comes back, remember starts over at false and the event is logged again.
  if (!dialogShownRef.value) {
    EventAgent.logEvent("appear_on_top_permission_show", null)
    dialogShownRef.value = true
  }
  Box(
    modifier = Modifier
      .padding(horizontal = 16.dp)
      .background(
        color = attrColor(R.attr.common_bg_dialog),
        shape = RoundedCornerShape(24.dp)
      )
  ) {
    // Both Box children start at the top-start corner; the Column's 32dp top padding is what
    // pushes the title down below the close row.
    CloseButton(onClickCallback = { onClickCancel() })
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 32.dp)
    ) {
      // fillMaxWidth plus wrapContentSize(Center) centers the text block inside the 24dp side
      // padding, and textAlign centers each wrapped line within it.
      Text(
        text = stringRes(R.string.allow_in_situ_download_permission),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        color = attrColor(R.attr.common_light_000000),
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 24.dp)
          .wrapContentSize(Alignment.Center),
        textAlign = TextAlign.Center
      )
      Spacer(modifier = Modifier.height(12.dp))
      Text(
        text = stringRes(R.string.allow_in_situ_download_permission_desc),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        color = attrColor(R.attr.common_text_grey),
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 24.dp)
          .wrapContentSize(Alignment.Center),
        textAlign = TextAlign.Center
      )
      Spacer(modifier = Modifier.height(16.dp))
      // The animation gets the full width and is centered; its own modifier fixes the height at
      // 160dp.
      LottieFloatAnimation(
        modifier = Modifier
          .fillMaxWidth()
          .wrapContentSize(Alignment.Center)
      )
      Spacer(modifier = Modifier.height(24.dp))
      // The transparent background leaves only the accent-colored text visible; the 12dp top
      // padding adds to the 24dp spacer above, giving a 36dp gap.
      MaxButton(
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 24.dp, top = 12.dp, end = 24.dp),
        text = stringRes(R.string.allow_the_permission),
        backgroundColor = Color.Transparent,
        textSize = 16.sp,
        textColor = colorResource(R.color.colorAccent),
        onClickCallback = {
          // Opens the system screen for the "display over other apps" permission, then the
          // permission guide over it (ActivityActionSupplier kind 1).
          fragmentActivity?.let { activity ->
            ActivityActionSupplier(activity, 1).invoke()
          }
        }
      )
      // Bottom padding
      Spacer(modifier = Modifier.height(24.dp))
    }
  }
}

/**
 * The composition is loaded from the app's assets and stays null until loading finishes, so
 * nothing is drawn at first; progress then runs from 0 to 1 and repeats without end.
 */
@Composable
fun LottieFloatAnimation(
  modifier: Modifier
) {
  val composition by rememberLottieComposition(LottieCompositionSpec.Asset(
    "lottie_float_step1.json"))
  val progress by animateLottieCompositionAsState(
    composition = composition,
    iterations = LottieConstants.IterateForever
  )

  // FillHeight scales the animation to the 160dp height with its width following the aspect ratio,
  // and wrapContentSize centers it in whatever width the caller gives.
  LottieAnimation(
    composition = composition,
    progress = { progress },
    modifier = modifier
      .height(160.dp)
      .wrapContentSize(Alignment.Center),
    contentScale = ContentScale.FillHeight
  )
}

/**
 * A full-width row with the icon pinned to the top-end corner, tinted with the theme text color so
 * it stays visible on the dialog background.
 */
@Composable
private fun CloseButton(
  onClickCallback: () -> Unit
) {
  Box(
    modifier = Modifier.fillMaxWidth()
  ) {
    Image(
      painter = painterResource(R.drawable.common_ic_close_white),
      contentDescription = "Close",
      colorFilter = ColorFilter.tint(attrColor(R.attr.common_light_000000)),
      modifier = Modifier
        .align(Alignment.TopEnd)
        .padding(8.dp)
        .clickableNoRipple(onClickCallback = { onClickCallback() })
    )
  }
}

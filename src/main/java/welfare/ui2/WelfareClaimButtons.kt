/*
 * Draws the welfare cards' action button and the skin task card that holds it. The button's
 * background, label and text colour are each picked by the same order of checks: claimed or locked
 * first, then completed, then neither. A claimed task therefore keeps the claimed look even when
 * completed is also true. SkinWelfareCard draws nothing when its state hides it, looks up the
 * skin's display name in the app-wide skin list flow, and stacks the card background, a skin
 * image, the name, a hint line and the claim button. Clicks go straight to the callers' handlers,
 * and nothing here changes state.
 */
package welfare.ui2

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.skin.AppDispatchers
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.welfare.state.SkinWelfareUIState
import ui.modifier.debouncedClickable

/**
 * The button at the foot of a welfare card: "Claimed" once claimed (or while its reward is
 * running, [isLocked]), "Claim" once the task is done, else "Go" to do the task.
 */
@Composable
fun WelfareClaimButton(onClick: () -> Unit, claimed: Boolean, completed: Boolean, isLocked: Boolean = false) {
    val context = LocalContext.current
    // Locking counts as claimed, so claimed=false, completed=true, isLocked=true still shows
    // "Claimed" in the claimed style.
    val done = claimed || isLocked
    // The whole 50dp strip is the click target, and the debounced click fires in every state,
    // claimed included; whether a tap does anything is up to onClick.
    Box(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .height(50.dp)
            .debouncedClickable(onClick = onClick)
    ) {
        // The drawable is stretched with FillBounds to the Box's size, so its own proportions need
        // not match the 50dp height.
        Image(
            painter = rememberDrawablePainter(
                AppCompatResources.getDrawable(
                    context,
                    when {
                        done -> R.drawable.welfare_bg_item_claimed
                        completed -> R.drawable.welfare_bg_item_claim_wait
                        else -> R.drawable.welfare_bg_item_to_complete
                    }
                )
            ),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        // fillMaxWidth followed by wrapContentSize(Center) centres the label across the full
        // width, and the 4dp bottom padding lifts it slightly above the vertical middle.
        Text(
            text = stringResource(
                when {
                    done -> R.string.claimed
                    completed -> R.string.claim_offer
                    else -> R.string.to_complete
                }
            ),
            modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp).wrapContentSize(Alignment.Center),
            color = when {
                // This order matches the drawable and string choices above, so a new state has to
                // be added to all three when blocks to keep them in step.
                done -> Color(0xFF808080)
                completed -> Color.White
                else -> Color(0xFFC66F08)
            },
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/** [WelfareClaimButton] of a task without a locked state. */
@Composable
fun TaskClaimButton(onClick: () -> Unit, claimed: Boolean, completed: Boolean) {
    // isLocked stays at its default of false, so only claimed gives the done look.
    WelfareClaimButton(onClick, claimed, completed)
}

/** The skin task's card: share the skin to get it; its name is the skin config's. */
@Composable
fun SkinWelfareCard(modifier: Modifier, state: SkinWelfareUIState, onClickConfirm: () -> Unit) {
    // Returning before any other call means a hidden card never collects the skin flow or does the
    // name lookup.
    if (!state.show) return
    val context = LocalContext.current
    // The list starts empty until the flow emits, so the first frames show the raw skinId.
    val skins by AppDispatchers.skinListFlow.collectAsState(emptyList())
    // When no skin matches, or the list is still empty, the id itself is shown; for example, id
    // "s3" with no entry shows "s3".
    val skinName = skins.firstOrNull { it.skinId == state.skinId }?.skinName ?: state.skinId
    // heightIn lets the card grow past 220dp but never shrink below it, and matchParentSize makes
    // the background and the column follow whatever size results.
    Box(modifier = modifier.fillMaxWidth().heightIn(min = 220.dp)) {
        Image(
            painter = rememberDrawablePainter(AppCompatResources.getDrawable(context, R.drawable.welfare_bg_item)),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        // The image is placed 14dp in from the start edge and is 90dp wide, so it ends at 104dp;
        // the texts below start at 120dp and leave a 16dp gap.
        Image(
            painter = painterResource(R.drawable.ic_skin_loading_big),
            contentDescription = null,
            modifier = Modifier.padding(start = 14.dp, top = 28.dp).size(90.dp).align(Alignment.TopStart),
            contentScale = ContentScale.Fit
        )
        Column(modifier = Modifier.fillMaxWidth().matchParentSize()) {
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                text = skinName,
                modifier = Modifier.padding(start = 120.dp, end = 16.dp).fillMaxWidth(),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.share_to_unlock),
                modifier = Modifier.padding(start = 120.dp, end = 16.dp).fillMaxWidth(),
                color = Color(0xFF564DA5),
                fontSize = 13.sp
            )
            // The weighted spacer takes all leftover height, so the button always sits 36dp above
            // the bottom edge, however tall the card grows.
            Spacer(modifier = Modifier.weight(1f))
            TaskClaimButton(onClickConfirm, state.claimed, state.completed)
            Spacer(modifier = Modifier.height(36.dp))
        }
    }
}

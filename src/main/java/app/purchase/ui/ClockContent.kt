/*
 * Lays out one selectable plan row inside a ConstraintLayout scope: a checkbox at the start, the
 * plan title beside it, and a price column pinned to the end that shows an optional struck-through
 * original price, the current price, and an optional compared price. content must be called from
 * within that scope's composition, since it creates its references and constraints through the
 * stored scrollModifier.
 */
package app.purchase.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.actions.Alignment
import app.paywall.model.PlanItem
import instagram.video.downloader.story.saver.ig.R

/** Constraint layout content of a plan row: a checkbox, the plan title and its prices. */
class ClockContent(
    val state: MutableState<Unit>,
    val scrollModifier: ConstraintLayoutScope,
    val onClick: () -> Unit,
    val primaryLabel: PlanItem,
    val secondaryLabel: PlanItem,
) {
    @Composable
    fun content() {
        state.value = Unit
        // New references are created on each composition and tied to the three children below by
        // constrainAs.
        val (checkboxRef, titleRef, priceRef) = scrollModifier.createRefs()
        val item = primaryLabel
        with(scrollModifier) {
            // With onCheckedChange null the checkbox has no click handling of its own and only
            // reflects item.selected.
            Checkbox(
                checked = item.selected,
                onCheckedChange = null,
                modifier = Modifier.padding(start = 12.dp, end = 8.dp).constrainAs(checkboxRef) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                },
                colors = CheckboxColors(Color(4293803625L), Color(4291611340L), Color.White, Color.White)
            )
            Text(
                text = item.title,
                modifier = Modifier.padding(end = 12.dp).constrainAs(titleRef) {
                    // The title starts at the checkbox's end, so it moves with the checkbox and
                    // its padding.
                    start.linkTo(checkboxRef.end)
                    centerVerticallyTo(parent)
                },
                color = Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
            // The column is pinned to the parent's end, and horizontalEnd is a BiasHorizontal with
            // bias 1, which flips for right to left layouts: with 100 px of width and a 60 px row,
            // the offset is round(20 × 2) = 40 in left to right and 0 in right to left.
            Column(
                modifier = Modifier.padding(start = 8.dp, end = 16.dp).constrainAs(priceRef) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                },
                horizontalAlignment = Alignment.Alignments.horizontalEnd
            ) {
                Row {
                    val originalPrice = item.originalPrice
                    // The struck-through original price and its 4 dp gap appear only when
                    // originalPrice is non-null.
                    if (originalPrice != null) {
                        Text(
                            text = originalPrice,
                            color = Color(4286611072L),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            textDecoration = TextDecoration.LineThrough
                        )
                        Spacer(Modifier.width(4.dp))
                    }
                    Text(
                        text = item.price,
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                val comparedPrice = item.equivalentPrice(secondaryLabel)
                if (comparedPrice != null) {
                    // The 2 dp gap sits inside the check, so no space is left when equivalentPrice
                    // returns null.
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = stringResource(R.string.equals_to_xx, comparedPrice),
                        color = Color(4286611072L),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
        }
    }
}

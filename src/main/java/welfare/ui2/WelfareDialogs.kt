/*
 * Holds the purchase row that the welfare dialogs reuse: a rounded pill with the remove-ads label
 * at the start and the product's price at the end. A debounced tap builds a PurchaseAction from
 * the current context, the sku and the placement name, then invokes it at once. The purchase flow
 * itself lives entirely in PurchaseAction.
 */
package welfare.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.paywall.model.SkuInfo
import instagram.video.downloader.story.saver.ig.R
import ui.modifier.debouncedClickable

/** Parts shared by the welfare dialogs. */
object WelfareDialogs {

    /**
     * The offer to remove ads for good: the product's price, bought at a tap; [placement] names
     * the dialog in the purchase.
     */
    @Composable
    fun removeAdsCard(modifier: Modifier, sku: SkuInfo, placement: String) {
        // The context is read during composition and captured by the click lambda, so the purchase
        // starts from the screen that hosts the card.
        val context = LocalContext.current
        Row(
            modifier = modifier
                .height(50.dp)
                .background(Color(0xFF8057F5), RoundedCornerShape(25.dp))
                .debouncedClickable { PurchaseAction(context, sku, placement).invoke() }
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.remove_ads),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // priceInfo is shown exactly as the sku provides it, with no formatting here.
            Text(
                text = sku.priceInfo,
                color = Color.White,
                fontSize = 14.sp
            )
        }
    }
}

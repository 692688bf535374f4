/*
 * Composes a plan-upgrade dialog that shows PlanUpgradeContent for the new and previous plan, with
 * a GotItButton composed after it.
 */
package app.purchase.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import button.GotItButton
import dialog.AppDialog
import aigc.create.PlanUpgradeContent

@Composable
fun SubscriptionContent(
    newPlan: String,
    oldPlan: String?,
    onDismissRequest: () -> Unit,
    onGotItClick: (() -> Unit)?,
) {
    AppDialog.show(
        onDismissRequest = { },
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // The caller's onDismissRequest runs only as this content's click action, since AppDialog
        // itself receives an empty dismiss callback.
        PlanUpgradeContent(
            newPlan = newPlan,
            oldPlan = oldPlan,
            onClickAction = onDismissRequest
        )
    }

    GotItButton(onGotItClick)
}

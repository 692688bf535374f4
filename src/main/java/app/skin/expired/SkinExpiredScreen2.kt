/*
 * Shows the skin-expired notice by handing both skin states to SkinNotifyContent and routing its
 * skin and subscription clicks to the dialog.
 */
package app.skin.expired

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.themes.skin.SkinUiState

@Composable
fun SkinExpiredScreen2(
    dialog: SkinExpiredDialog,
    activity: Context,
    skinState: MutableState<SkinUiState?>,
    skinBgState: MutableState<SkinUiState?>,
) {

    // skinState must hold a value before this composes, since a null there throws.
    SkinNotifyContent(
        skinUiState = skinState.value!!,
        skinBgState = skinBgState.value,
        onSkinClick = {
            dialog.onSkinClick(activity, skinState)
        },
        onShowSubs = {
            dialog.showSubscription()
        }
    )
}

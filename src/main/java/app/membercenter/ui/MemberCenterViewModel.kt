/*
 * Exposes the member center's state as flows, with the derived ones tied to viewModelScope so they
 * are cancelled when the view model is cleared.
 */
package app.membercenter.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.wallpaper.DefaultBufferHolder
import purchase.VipManager
import selnevia.instagram.video.downloader.photo.member.center.MemberDataBean
import selnevia.instagram.video.downloader.photo.member.model.VipFeatureBean
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class MemberCenterViewModel : ViewModel() {
    val memberExpires = VipManager.createEntitlementFlow(
        viewModelScope,
        DefaultBufferHolder.defaultBuffer
    )
    /**
     * The Boolean VIP state flow is mapped through VipFeatureFlow and held as a StateFlow that
     * starts from an empty list; the second stateIn argument is the sharing-start policy.
     */
    val vipFeatures: StateFlow<List<VipFeatureBean>> = VipFeatureFlow(VipManager.getStateFlow()).stateIn(
        viewModelScope,
        DefaultBufferHolder.defaultBuffer,
        emptyList()
    )
    /**
     * Starts empty; MemberDataLoader.loadMemberData replaces it with the four counter items.
     */
    val memberData: MutableStateFlow<List<MemberDataBean>> = MutableStateFlow(emptyList())
    val purchaseState = PurchaseManager.purchaseStateFlow()
}

/*
 * One function object serving two unrelated callbacks chosen by kind. Source and target are cast
 * to the types each case needs, so a wrong pairing throws ClassCastException. Kind 0 acts as the
 * FamilyImageView close handler. Any other kind expects a gallery permission view model and its
 * activity.
 */
package app.ads.family

import aigc.picker.ui.AigcGalleryPermissionViewModel
import aigc.picker.ui.NoOpCallback
import android.content.Context
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import app.analytics.Analytics
import app.download.EventAgent

/**
 * kind 为 0 时处理关闭按钮点击，否则在页面恢复时检查相册权限
 */
class FamilyLifecycleLambda(
    private val source: Any,
    private val target: KeyEvent.Callback,
    private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(input: Any?): Any {
        when (kind) {
            0 -> {
                val context = source as Context
                val view = target as FamilyImageView
                val extras = view.extras
                Analytics.eventLogger?.invoke(context, "family_ad_click_close", extras ?: android.os.Bundle())
                view.onClose?.invoke()
                return Unit
            }
            else -> {
                val viewModel = source as AigcGalleryPermissionViewModel
                val activity = target as ComponentActivity
                // The pending action runs at most once, and only when permission is now granted:
                // it and the permission request are cleared before it is invoked; otherwise
                // nothing changes.
                if (viewModel.pendingAction != null && AigcGalleryPermissionViewModel.hasPermission(activity)) {
                    val action = viewModel.pendingAction
                    viewModel.pendingAction = null
                    viewModel.permissionRequest.value = null
                    EventAgent.logEvent("album_permission_success", null)
                    action?.invoke()
                }
                return NoOpCallback()
            }
        }
    }
}

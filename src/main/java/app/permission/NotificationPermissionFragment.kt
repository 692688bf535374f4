/*
 * A center dialog that inflates a ComposeLayoutBinding and fills its ComposeView with
 * NotificationPermissionContent under the app theme, passing itself in. Back presses and outside
 * touches cannot cancel it. presenter and controller stay null until a caller assigns them.
 */
package app.permission

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import app.dialogs.BindingCenterDialog
import app.theme.AppTheme
import app.ui.binding.ComposeLayoutBinding
import app.welfare.NotificationAllowListener
import app.welfare.NotificationCancelListener

class NotificationPermissionFragment : BindingCenterDialog<ComposeLayoutBinding>() {
    var presenter: NotificationAllowListener? = null
    var controller: NotificationCancelListener? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ComposeLayoutBinding {
        return ComposeLayoutBinding.inflate(inflater)
    }

    override fun isCancelable(): Boolean = false
    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun onBindingReady() {
        // binding is dereferenced with !!, so this relies on the binding existing once
        // onBindingReady runs.
        binding!!.composeView.setContent {
            content()
        }
    }

    @Composable
    fun content() {
        AppTheme.ProvideAppTheme {
            NotificationPermissionContent(this)
        }
    }
}

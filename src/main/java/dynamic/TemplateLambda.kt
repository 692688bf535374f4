/*
 * TemplateLambda is a function object whose result depends on kind. Kind 0 formats the request log
 * line for a user id. Kind 1 runs EntitlementManager.checkEntitlements on a list. Kind 2 calls
 * updateState(true) on an AigcViewModel and returns Unit. Any other kind gets the
 * AllTemplateViewModel for an AllTemplateActivity. Its scope and initial id come from the
 * activity's intent extras. ViewModelProvider uses the factory only when no model exists yet in
 * that store.
 */
package dynamic

import aigc.templates.ui.AllTemplateViewModel
import aigc.templates.ui.AllTemplateViewModelFactory
import aigc.templates.ui.TemplateScope
import aigc.ui.AigcViewModel
import androidx.lifecycle.ViewModelProvider
import com.synerix.android.purchase2.data.repo.entitlement.EntitlementManager
import selnevia.instagram.video.downloader.photo.aigc.ui.templates.AllTemplateActivity

// Shared provider; [kind] selects which value is built from [target].
class TemplateLambda(private val target: Any, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            0 -> "dynamic event request: appUid=${target as String}"
            1 -> EntitlementManager.checkEntitlements(target as List<Nothing>)
            2 -> {
                (target as AigcViewModel).updateState(true)
                Unit
            }
            else -> {
                val activity = target as AllTemplateActivity
                val scopeName = activity.intent.getStringExtra("extra_all_template_scope")
                // Unknown or missing scope names fall back to Popular.
                val scope =
                    if (scopeName != null) {
                        // valueOf is case-sensitive, so an extra of "popular" also falls back.
                        runCatching { TemplateScope.valueOf(scopeName) }.getOrNull() ?: TemplateScope.Popular
                    } else {
                        TemplateScope.Popular
                    }
                // A missing id becomes an empty string.
                val initialUniqueId = activity.intent.getStringExtra("extra_all_template_initial_unique_id") ?: ""
                val factory = AllTemplateViewModelFactory(scope, initialUniqueId)
                ViewModelProvider(
                    activity.viewModelStore,
                    factory,
                    activity.defaultViewModelCreationExtras,
                )[AllTemplateViewModel::class]
            }
        }
}

/*
 * A two-case callback chosen by kind. Kind 0 logs family_ad_click_close for a FamilyCustomView and
 * calls its onClose. Other kinds read plans from a Compose State and pass them, with the
 * VipViewModel, to the input cast as i0_2. Source and target must match the kind or the casts
 * throw.
 */
package app.ads.family

import android.content.Context
import androidx.compose.runtime.State
import app.analytics.Analytics
import app.purchase.screens.VipViewModel
import app.purchase.ui.NullPlanLambda
import app.purchase.ui.PlanItemLambda
import app.purchase.ui.PlanRowContent
import i40.w_2
import app.lazylayout.i0_2
import app.ui.components.f_2

/**
 * kind 为 0 时处理关闭按钮点击，否则向列表填充会员方案
 */
class FamilyScreenClickHandler(
    private val kind: Int,
    private val source: Any,
    private val target: Any
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val context = source as Context
                val view = target as FamilyCustomView
                val extras = view.extras
                Analytics.eventLogger?.invoke(context, "family_ad_click_close", extras)
                view.onClose?.invoke()
            }
            else -> {
                val plans = source as State<*>
                val viewModel = target as VipViewModel
                val scope = input as i0_2
                // The plans value must be a List; it goes with 3 to w_2.j0, and that result, its
                // size and the lambdas built from it are what scope.h receives.
                val list = w_2.j0(plans.value as List<*>, 3)
                val size = list.size
                val itemLambda = PlanItemLambda(list, NullPlanLambda.INSTANCE)
                val rowContent = PlanRowContent(list, viewModel)
                scope.h(size, null, itemLambda, f_2(-632812321, rowContent, true))
            }
        }
    }
}

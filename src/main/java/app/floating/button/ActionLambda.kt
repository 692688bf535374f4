/*
 * Wraps one captured target and an integer mode in a no-argument function object, so that a single
 * class can stand in for several different callbacks. The mode picks the branch when the object is
 * invoked, and each branch casts the target to the type it needs. Mode 0 runs a plain lambda. Mode
 * 2 builds a "kotlinx.serialization.Polymorphic" descriptor from a serializer and its class. Mode
 * 3 handles the "done more" tap on the hot template sheet. Modes 1 and above 3 forward the target
 * to other calls.
 */
package app.floating.button

import aigc.hottemplate.AigcHotTemplateBottomSheet
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.aigc.AigcTemplateType
import app.download.EventAgent
import app.billing.BillingViewModel
import app.logging.ParseLogger
import app.main.MainTabViewModel
import app.main.tabs.MainTab
import com.inmobi.media.xj_2
import kotlin.reflect.KClass

/**
 * The target's required type depends on mode, and a wrong pairing is only caught by a
 * ClassCastException when invoke runs, not when the object is built.
 */
class ActionLambda(private val target: Any, private val mode: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Branches that only cause side effects return Unit; the others return whatever the
        // delegated call produced.
        return when (mode) {
            0 -> {
                (target as () -> Unit).invoke()
                Unit
            }
            1 -> xj_2.b(target as xj_2)
            2 -> {
                val serializer = target as j80.g_2<*>
                val descriptor = l80.i_2.c(
                    "kotlinx.serialization.Polymorphic",
                    l80.c_2.a_2.a,
                    arrayOf<l80.e_2>(),
                    j80.f_2(serializer),
                )
                // The base class is read from the same serializer that feeds the descriptor, so
                // both describe one hierarchy.
                val baseClass: KClass<*> = serializer.a
                l80.b_2(descriptor, baseClass)
            }
            3 -> {
                val sheet = target as AigcHotTemplateBottomSheet
                val fromPair = "from" to "more"
                // Selected template first, otherwise the first listed one
                val templateType = sheet.vm.selectedTemplate()?.templateType
                    ?: sheet.vm.templateSource.templates.value.firstOrNull()?.templateType
                EventAgent.logEvent(
                    "done_more_click",
                    bundleOf(fromPair, "type" to AigcTemplateType.eventValue(templateType)),
                )
                val activity = sheet.requireActivity()
                // Resolving through the activity's store returns the activity-scoped
                // BillingViewModel, so other holders of that instance see the "done_more" source
                // tag.
                ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory,
                    activity.defaultViewModelCreationExtras,
                )[BillingViewModel::class].source = "done_more"
                val mainActivity = sheet.requireActivity()
                ViewModelProvider(
                    mainActivity.viewModelStore,
                    mainActivity.defaultViewModelProviderFactory,
                    mainActivity.defaultViewModelCreationExtras,
                )[MainTabViewModel::class].selectTab(MainTab.AIGenerate)
                // Dismissal comes last because requireActivity throws once the sheet is detached,
                // and both lookups above depend on it.
                sheet.dismiss()
                Unit
            }
            else -> ParseLogger.message(target as String, ",parseData():not have edges")
        }
    }
}

/*
 * Runs one of several small actions picked by an integer code against a single stored target
 * object, so that one Function0 type can stand in for many different callbacks. Each branch casts
 * the target to the type its code expects and then calls into it or builds a value from it. Most
 * branches return Unit, a string or a view. Code 5 reads the preview activity's intent extras and
 * returns a TemplatePreviewViewModel.
 */
package app.fendaren

import android.widget.TextView
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelProvider
import app.ads.family.FamilyCustomView
import aigc.preview.AigcTemplateListType
import app.aigc.preview.TemplateItemData
import aigc.preview.TemplatePreviewViewModel
import aigc.preview.TemplatePreviewViewModelFactory
import aigc.templates.ui.TemplateScope
import app.download3.DownloadStatus
import com.google.gson.Gson
import com.inmobi.media.Ce
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.aigc.ui.preview.TemplatePreviewActivity
import selnevia.instagram.video.downloader.photo.guide.GuideActivity
import java.lang.reflect.Type

/**
 * Both fields are fixed at construction. The target must have the type that the chosen
 * switchingField expects, or the `as` cast in that branch throws ClassCastException.
 */
class DispatchingAction (
    private val target: Any,
    private val switchingField: Int,
) :
    Function0<Any?> {
    /**
     * The when is the expression whose value is returned. Branches with an explicit return leave
     * early with that value instead.
     */
    override fun invoke(): Any? {
        return when (switchingField){
            0 -> {
                // The cast smart-casts the private target, so the next line can call taskQuery on
                // it directly.
                this@DispatchingAction.target as AdDialogFragment
                target.taskQuery?.invoke(target)
                // Returns Unit rather than the result of the safe call, which would be null when
                // taskQuery is null.
                return Unit
            }
            
            1 -> {
                this@DispatchingAction.target as Ce
                // Whatever Ce.h returns becomes the result of invoke.
                Ce.h(target)
            }
            
            2 -> {
                this@DispatchingAction.target as GuideActivity
                target.onBackPressed()
                return Unit
            }
            
            3 -> {
                // The state's value must be a Number, or the cast throws. For example, a value of
                // 0.5 yields " browser progress: 0.5".
                val progressState = this@DispatchingAction.target as State<*>
                " browser progress: ${(progressState.value as Number).toFloat()}"
            }
            
            4 -> {
                val view = this@DispatchingAction.target as FamilyCustomView
                // Returns the matching TextView, or null if the view has no child with that id.
                view.findViewById<TextView>(R.id.tvBottomDesc)
            }
            
            5 -> {
                val activity = this@DispatchingAction.target as TemplatePreviewActivity
                val json = activity.intent.getStringExtra("extra_template_preview_templates_json")
                val requestedIndex = activity.intent.getIntExtra("extra_template_preview_initial_index", 0)
                // A missing or empty extra skips parsing. A parse failure or an empty list also
                // ends as null.
                val parsed = if (!json.isNullOrEmpty()) {
                    val template: Type = AigcTemplateListType().type
                    // runCatching turns malformed JSON or a failed cast into null instead of a
                    // crash.
                    runCatching { Gson().fromJson(json, template) as ArrayList<TemplateItemData> }.getOrNull()
                        ?.takeIf { x -> !x.isEmpty() }
                }
                else {
                    null
                }
                val cv = if (parsed != null) {
                    // The requested index is clamped into the list. With 3 items, 7 becomes 2 and
                    // -1 becomes 0.
                    parsed to requestedIndex.coerceIn(0, parsed.lastIndex)
                } else {
                    // Without usable templates the ViewModel gets an empty list and start index 0.
                    emptyList<TemplateItemData>() to 0
                }
                val lista = (cv.component1())
                val startx = cv.component2()
                // A missing extra, or a name that matches no TemplateScope constant, gives null.
                val sc = activity.intent.getStringExtra("extra_template_preview_scope")?.let { x ->
                    runCatching { TemplateScope.valueOf(x) }.getOrNull()
                }
                // A missing section id becomes the empty string.
                val sectionUniqueId = activity.intent.getStringExtra("extra_template_preview_section_unique_id").orEmpty()
                val factory = TemplatePreviewViewModelFactory(lista, startx, sc, sectionUniqueId)
                // ViewModelProvider returns the instance already held in the activity's store if
                // there is one, so the factory and these extras only matter on first creation.
                return ViewModelProvider.create(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[TemplatePreviewViewModel::class]
            }
            
            else -> {
                // Any code other than 0–5 lands here and expects a DownloadStatus.
                this@DispatchingAction.target as DownloadStatus
                "updateDownloadStatus: running, state: $target"
            }
        }
    }
    
}

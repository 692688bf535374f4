/*
 * Handles a tap on a template in the see-all list. It logs a click event with the source, the
 * template's uniqueId and its title. It builds the preview list from the neighbors, or the
 * template alone, and finds the tapped item's index. Pro users go straight to the preview activity
 * with the list as JSON, the index, the view model's scope and the section id. Other users get the
 * template context stored on the activity, the same three fields AllTemplateResultHandler reads
 * and clears, and a gallery-access check is run.
 */
package aigc.templates.ui

import android.os.Bundle
import bk.LoggingAction
import app.download.EventAgent
import app.core.AppConfig
import com.google.gson.Gson
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import selnevia.instagram.video.downloader.photo.aigc.ui.preview.TemplatePreviewActivity
import selnevia.instagram.video.downloader.photo.aigc.ui.templates.AllTemplateActivity
import media.MediaPickViewModel

class SeeAllClickHandler(
    private val activity: AllTemplateActivity
) : (AigcDisplayTemplate, List<AigcDisplayTemplate>, String) -> Unit {
    override fun invoke(
        template: AigcDisplayTemplate,
        neighbors: List<AigcDisplayTemplate>,
        sectionUniqueId: String
    ) {

        val bundle = Bundle().apply {
            // The source is "seemore" when the screen was opened from create-more, otherwise
            // "create".
            putString("from", if (activity.isFromCreateMore()) "seemore" else "create")
            putString("template_id", template.uniqueId)
            putString("template_title", template.title)
        }

        // =========================
        // 1️⃣ 列表点击打点
        // =========================
        EventAgent.logEvent("ai_gen_seeall_list_item_click", bundle)

        // =========================
        // 2️⃣ 组装用于预览的模板列表
        // =========================
        val templates = neighbors.ifEmpty {
            listOf(template)
        }

        // Uses the same matching rule as AllTemplateResultHandler: id must match, and uniqueId too
        // unless the tapped template's is empty; not found gives 0.
        val initialIndex = templates
            .indexOfFirst {
                it.id == template.id &&
                        (it.uniqueId == template.uniqueId || template.uniqueId.isEmpty())
            }
            .takeIf { it >= 0 } ?: 0

        val isPro = AppConfig.isPro.value

        if (isPro) {

            // =========================
            // 🔒 PRO：直接进预览页
            // =========================
            val scope  = (activity.viewModel.value as AllTemplateViewModel).templateScope

            // The whole list is serialized so the preview receives every neighbor, with the index
            // choosing where it starts.
            val templatesJson = Gson().toJson(templates)

            val intent = android.content.Intent(
                activity,
                TemplatePreviewActivity::class.java
            ).apply {
                putExtra(
                    "extra_template_preview_templates_json",
                    templatesJson
                )
                putExtra(
                    "extra_template_preview_initial_index",
                    initialIndex
                )
                // The scope extra is added only when the view model has a scope, and is passed as
                // the enum name.
                scope?.let {
                    putExtra(
                        "extra_template_preview_scope",
                        it.name
                    )
                }
                putExtra(
                    "extra_template_preview_section_unique_id",
                    sectionUniqueId
                )
            }

            activity.startActivity(intent)
            // Only the create-more case finishes this screen; otherwise it stays in the back stack
            // under the preview.
            if (activity.isFromCreateMore()) activity.finish()

        } else {

            // =========================
            // 🆓 非 PRO：权限检查
            // =========================
            activity.selectedTemplate = template
            // The raw neighbors are stored, not the one-item fallback; AllTemplateResultHandler
            // applies its own fallback when the list is empty.
            activity.templates = neighbors
            activity.currentUniqueId = sectionUniqueId
            (activity.mediaPickViewModel.value as MediaPickViewModel).tryRunWithGalleryAccess(activity, LoggingAction(1, activity, template))
        }
    }
}

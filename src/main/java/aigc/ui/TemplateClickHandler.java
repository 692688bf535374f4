/*
 * Handles a click on an AIGC template. It logs the click, builds the list to page through and
 * finds the clicked item's position in it. When preview is on, it opens TemplatePreviewActivity
 * with the list as JSON. Otherwise it stores the selection on the fragment and has the
 * gallery-permission view model launch the media picker. The four arguments are the type string,
 * the clicked template, its neighbours and the section context.
 */
package aigc.ui;

import android.content.Context;
import android.content.Intent;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import aigc.templates.ui.TemplateScope;
import app.core.AppConfig;
import app.download.EventAgent;
import aigc.picker.ui.AigcMediaPickerInput;
import com.google.gson.Gson;
import aigc.picker.ui.AigcGalleryPermissionViewModel;
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate;
import selnevia.instagram.video.downloader.photo.aigc.ui.preview.TemplatePreviewActivity;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateClickHandler implements kotlin.jvm.functions.Function4 {
    private final AiGenerateFragment fragment;

    public TemplateClickHandler(AiGenerateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        String type = (String) o;
        AigcDisplayTemplate template = (AigcDisplayTemplate) o1;
        List neighbors = (List) o2;
        TemplateSectionContext sectionContext = (TemplateSectionContext) o3;
        Pair[] pairArr = {new Pair("type", type), new Pair("template_id", template.getUniqueId()), new Pair("template_title", template.getTitle())};
        EventAgent.logEvent("ai_gen_list_item_click", BundleKt.bundleOf(pairArr));
        List templates;
        // An empty neighbour list falls back to a one-element list holding the clicked template,
        // so the index then resolves to 0.
        if (!neighbors.isEmpty()) {
            templates = neighbors;
        } else {
            templates = null;
        }
        if (templates == null) {
            templates = CollectionsKt.listOf(template);
        }
        // Position of the clicked template in the list, 0 when it is not found
        Iterator iterator = templates.iterator();
        int index = 0;
        int position = 0;
        while (true) {
            if (!iterator.hasNext()) {
                position = -1;
                break;
            }
            AigcDisplayTemplate templateBeanInList = (AigcDisplayTemplate) iterator.next();
            // A match needs an equal id, plus an equal uniqueId unless the clicked template's
            // uniqueId is empty; in [A(id 1), B(id 2)], clicking B gives position 1.
            if (templateBeanInList.getId() == template.getId() && (Intrinsics.areEqual(templateBeanInList.getUniqueId(),
                    template.getUniqueId()) || template.getUniqueId().length() == 0)) {
                break;
            }
            position++;
        }
        if (position >= 0) {
            index = position;
        }
        boolean previewEnabled = (Boolean) AppConfig.templatePreviewEnabled.getValue();
        if (previewEnabled) {
            Context context2 = fragment.requireContext();
            TemplateScope scope = sectionContext.scope;
            String sectionUniqueId = sectionContext.sectionUniqueId;
            // Gson serializes every template in the list into one JSON string extra.
            String templatesJson = new Gson().toJson(templates);
            Intent intent = new Intent(context2, TemplatePreviewActivity.class);
            intent.putExtra("extra_template_preview_templates_json", templatesJson);
            intent.putExtra("extra_template_preview_initial_index", index);
            // A null scope leaves the scope extra out entirely.
            if (scope != null) {
                intent.putExtra("extra_template_preview_scope", scope.name());
            }
            intent.putExtra("extra_template_preview_section_unique_id", sectionUniqueId);
            context2.startActivity(intent);
        } else {
            fragment.selectedTemplate = template;
            // This stores the neighbours as passed in, which may be empty, not the fallback list
            // built above.
            fragment.templates = neighbors;
            fragment.templateContext = sectionContext;
            // The picker opens once gallery access is there; its result goes to MediaPickCallback.
            AigcGalleryPermissionViewModel galleryAccessViewModel = fragment.getAigcViewModel().getValue();
            galleryAccessViewModel.launch(fragment.getMediaPickLauncher(), new AigcMediaPickerInput(template));
        }
        return Unit.INSTANCE;
    }
}

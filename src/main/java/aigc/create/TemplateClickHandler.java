/*
 * Handles a tap on a template by index. For an index inside the current template list, it logs an
 * "ai_template_click" event, saves the previous selection, selects the new template and launches
 * SelectTemplateJob in the view model scope. Out-of-range indexes, including negative ones, do
 * nothing and still return Unit.
 */
package aigc.create;

import app.aigc.AigcTemplateType;

import kotlin.Pair;

import kotlin.Unit;

import androidx.core.os.BundleKt;

import coroutines.CoroutineLauncher;

import app.download.EventAgent;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate;


import java.util.Collection;
import java.util.List;
import androidx.lifecycle.ViewModelKt;

public final class TemplateClickHandler implements Function1 {
    public final AigcCreateViewModel viewModel;

    public TemplateClickHandler(AigcCreateViewModel aigcCreateViewModel) {
        this.viewModel = aigcCreateViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        AigcCreateViewModel aigcCreateViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = aigcCreateViewModel.templatesState;
        // templatesState is read once for the bounds check and again for the element.
        if (intValue >= 0 && intValue < ((Collection) mutableStateFlow.getValue()).size()) {
            AigcDisplayTemplate aigcDisplayTemplate = (AigcDisplayTemplate) ((List) mutableStateFlow.getValue()).get(intValue);
            EventAgent eventTracker = EventAgent.INSTANCE;
            // The event reports a 1-based index, so tapping index 0 logs template_index "1".
            // "from" is the view model's sourceTag and "type" comes from the template type state's
            // event log type.
            EventAgent.logEvent("ai_template_click", BundleKt.bundleOf(new Pair[]{new Pair<>("from", aigcCreateViewModel.sourceTag), new Pair<>("type", ((AigcTemplateType) aigcCreateViewModel.initialState.templateTypeState.getValue()).getEventLogType()), new Pair<>("template_id", aigcDisplayTemplate.getUniqueId()), new Pair<>("template_title", aigcDisplayTemplate.getTitle()), new Pair<>("template_index", String.valueOf(intValue + 1))}));
            // The old index is saved before selectTemplate changes selectedIndexState, so
            // lastSelectedIndex holds the value from before the tap.
            aigcCreateViewModel.lastSelectedIndex = ((Number) aigcCreateViewModel.selectedIndexState.getValue()).intValue();
            aigcCreateViewModel.selectTemplate(intValue, true);
            // selectTemplate runs first and synchronously; the job follows asynchronously with the
            // same index and a true flag.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(aigcCreateViewModel), null, null, new SelectTemplateJob(aigcCreateViewModel, intValue, true, null), 3);
        }
        return Unit.INSTANCE;
    }
}

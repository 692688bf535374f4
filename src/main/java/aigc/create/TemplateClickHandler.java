package aigc.create;

import app.aigc.AigcTemplateType;

import base.Pair;

import base.Unit;

import bundle.BundleUtils;

import coroutines.CoroutineLauncher;

import app.download.EventAgent;

import flow.MutableStateFlow;

import functions.Function1;

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate;

import tracking.EventTracker;

import java.util.Collection;
import java.util.List;

/**
 * Handles a tap on a template by position in templatesState.
 */
public final class TemplateClickHandler implements Function1 {
    public final AigcCreateViewModel viewModel;

    public TemplateClickHandler(AigcCreateViewModel aigcCreateViewModel) {
        this.viewModel = aigcCreateViewModel;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        AigcCreateViewModel aigcCreateViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = aigcCreateViewModel.templatesState;
        // An out-of-range index, including any index into an empty list, is ignored: no event is
        // logged and the selection does not change.
        if (intValue >= 0 && intValue < ((Collection) mutableStateFlow.getValue()).size()) {
            AigcDisplayTemplate aigcDisplayTemplate = (AigcDisplayTemplate) ((List) mutableStateFlow.getValue()).get(intValue);
            EventTracker eventTracker = EventAgent.tracker;
            // template_index is logged one-based, so index 0 logs "1".
            EventAgent.logEvent("ai_template_click", BundleUtils.bundleOf(new Pair[]{new Pair<>("from", aigcCreateViewModel.sourceTag), new Pair<>("type", ((AigcTemplateType) aigcCreateViewModel.initialState.templateTypeState.getValue()).getEventLogType()), new Pair<>("template_id", aigcDisplayTemplate.getUniqueId()), new Pair<>("template_title", aigcDisplayTemplate.getTitle()), new Pair<>("template_index", String.valueOf(intValue + 1))}));
            // Read before selectTemplate runs, so it holds the selection from before this click.
            aigcCreateViewModel.lastSelectedIndex = ((Number) aigcCreateViewModel.selectedIndexState.getValue()).intValue();
            aigcCreateViewModel.selectTemplate(intValue, true);
            // The selection is updated synchronously first; the follow-up work then runs in the
            // view model's scope.
            CoroutineLauncher.launch(androidx.lifecycle.g1_2.a(aigcCreateViewModel), null, null, new SelectTemplateJob(aigcCreateViewModel, intValue, true, null), 3);
        }
        return Unit.INSTANCE;
    }
}

/*
 * One no-argument callback class serves two unrelated actions chosen by kind, and each branch
 * casts the three untyped arguments differently. Kind 0 selects the AI generate tab and records
 * how the user reached it. Every other kind builds a download log message from three strings.
 */
package app.main.tabs;

import androidx.compose.runtime.MutableState;

import aigc.ui.AiGenerateViewModel;

import app.download.EventAgent;
import app.main.MainTabViewModel;


import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class TabActionLambda implements Function0 {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Picks the branch in invoke, so the arguments must match that branch's casts or invoke throws
     * ClassCastException.
     */
    public final int kind;

    public TabActionLambda(Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AiGenerateViewModel viewModel = (AiGenerateViewModel) this.firstArg;
                MainTabViewModel navigator = (MainTabViewModel) this.secondArg;
                MutableState tabState = (MutableState) this.thirdArg;
                if (tabState.getValue() != MainTab.AIGenerate) {
                    EventAgent.logEvent("main_click_nav_ai_generate", null);
                    // Set only on a real tab change, so sourceTab keeps its earlier value when the
                    // user taps the tab already shown.
                    viewModel.sourceTab = "tab_click";
                }
                navigator.selectTab(MainTab.AIGenerate);
                return Unit.INSTANCE;
            default:
                String fileName = (String) this.firstArg;
                String taskId = (String) this.secondArg;
                String downloadUrl = (String) this.thirdArg;
                return new StringBuilder().append("toDownload: fileName=").append(fileName).append(", taskId=").append(taskId).append(", downloadUrl=") + downloadUrl;
        }
    }
}

package app.callbacks;



import app.download.AppUtil;
import app.main.MainUiState;
import app.theme.options.ThemeOptionsDefaults;
import app.toast.ToastHelper;

public final class MultiValueAction implements kotlin.jvm.functions.Function0 {
    public final int mode;

    public MultiValueAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Mode 0 clears downloadState and mode 1 returns a close log line with the thread name.
        // Mode 3 shows a toast, and any other mode returns the first theme option's colours.
        switch (this.mode) {
            case 0: {
                kotlinx.coroutines.flow.MutableStateFlow downloadState = MainUiState.downloadState;
                Boolean value = Boolean.FALSE;
                downloadState.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 1:
                return "close: , thread=".concat(AppUtil.INSTANCE.getCurrentThreadName());
            case 3:
                ToastHelper.showResText(instagram.video.downloader.story.saver.ig.R.string.complete_extract);
                return kotlin.Unit.INSTANCE;
            default:
                // This throws if themeOptions is empty.
                return ThemeOptionsDefaults.INSTANCE.getThemeOptions().get(0).getEntity();
        }
    }
}

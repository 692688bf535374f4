package app.callbacks;

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity;

public final class EnhanceFailedDialogAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Object target;

    public EnhanceFailedDialogAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object target = this.target;
        // Mode 0 needs a kotlin.jvm.functions.Function0 target. Any other mode needs a String input path and returns a
        // value built from it rather than the unit value.
        switch (mode) {
            case 0:
                ((kotlin.jvm.functions.Function0) target).invoke();
                return kotlin.Unit.INSTANCE;
            default:
                String inputPath = (String) target;
                int defaultState = PhotoEnhanceActivity.DEFAULT_STATE;
                return "PhotoEnhanceTT:: showEnhanceFailedDialog: inputPath: " + inputPath;
        }
    }
}

package app.callbacks;

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity;

public final class EnhanceFailedDialogAction implements w40.a_2 {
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
        // Mode 0 needs a w40.a_2 target. Any other mode needs a String input path and returns a
        // value built from it rather than the unit value.
        switch (mode) {
            case 0:
                ((w40.a_2) target).invoke();
                return h40.d0_2.a;
            default:
                String inputPath = (String) target;
                int defaultState = PhotoEnhanceActivity.DEFAULT_STATE;
                return androidx.media3.transformer.c0_2.a("PhotoEnhanceTT:: showEnhanceFailedDialog: inputPath: ", inputPath);
        }
    }
}

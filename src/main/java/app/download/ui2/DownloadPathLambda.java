package app.download.ui2;

import kotlin.Unit;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class DownloadPathLambda implements Function0 {
    public final int variant;
    public final Object target;

    public DownloadPathLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * Variant 0 needs a Function0 target and runs it. Every other variant needs a File and returns
     * the save-path prefix followed by that file.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                return "toDownload save path: " + (File) this.target;
        }
    }
}

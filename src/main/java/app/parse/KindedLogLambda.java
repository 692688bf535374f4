/*
 * Zero-argument callback with four branches by kind. Kind 0 returns an install log line for an
 * InsBrowserConfig, 1 a show log line for a ValbeFenView, 2 runs a Function0, and any other kind
 * calls StartupActivity.launchNext on the given activity.
 */
package app.parse;

import ins.browser.InsBrowserConfig;
import valbefen.ValbeFenView;
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Generic invoke() lambda; dispatch by `kind`.
public final class KindedLogLambda implements Function0 {

    public final int kind;
    public final Object value;

    public KindedLogLambda(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                InsBrowserConfig config = (InsBrowserConfig) this.value;
                StringBuilder sb = new StringBuilder();
                sb.append("install with config=");
                sb.append(config);
                return sb.toString();
            }
            case 1: {
                ValbeFenView valbeFenView = (ValbeFenView) this.value;
                // A null valbeFenInfo is printed as "null".
                return "show: valbeFenInfo: " + valbeFenView.valbeFenInfo;
            }
            case 2: {
                ((Function0) this.value).invoke();
                return Unit.INSTANCE;
            }
            default: {
                // 0L and 3 are passed to launchNext unchanged, and Unit is returned.
                StartupActivity.launchNext((StartupActivity) this.value, 0L, 3);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Runnable that asks UiRepository for an interstitial tagged "AIGenerate", passing nulls and a
 * fixed 62 for the remaining arguments.
 */
package aigc.create;

import app.ui.actions.UiRepository;

public final class AigcGenerateLogTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        UiRepository.requestInterstitialWithDefaults("AIGenerate", null, null, 62);
    }
}

/*
 * Asks UiRepository for an interstitial tagged "AIGenerate" each time it runs.
 */
package app.enhance2;

import app.ui.actions.UiRepository;

public final class AiGenerateLogRunnable implements Runnable {
    @Override
    public final void run() {
        UiRepository.requestInterstitialWithDefaults("AIGenerate", null, null, 62);
    }
}

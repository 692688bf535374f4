/*
 * Calls UiRepository.requestInterstitialWithDefaults each time it runs, with the tag "AIGenerate",
 * two null arguments and 62.
 */
package aigc.history;

import app.ui.actions.UiRepository;

public final class AigenerateLogRunnable implements Runnable {

    @Override
    public final void run() {
        UiRepository.requestInterstitialWithDefaults("AIGenerate", null, null, 62);
    }
}

package app.home2;

import app.advert.AdvertHelper;
import app.parse.DownloaderSettings;
import app.parse.PendingTaskDispatchRunnable;

import h40.d0_2;

import w40.l_2;

// Posts a pending task dispatch when the given id is one of the reward ad unit ids
public final class StringMatchNotifier implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        if (AdvertHelper.getRewardAdUnitIds().contains(str)) {
            DownloaderSettings.Companion.getClass();
            DownloaderSettings.AdCloseEmitter.post(new PendingTaskDispatchRunnable());
        }
        return d0_2.a;
    }
}

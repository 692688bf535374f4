package app.home2;

import app.advert.AdvertHelper;
import app.parse.DownloaderSettings;
import app.parse.PendingTaskDispatchRunnable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Posts a pending task dispatch when the given id is one of the reward ad unit ids
public final class StringMatchNotifier implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        if (AdvertHelper.getRewardAdUnitIds().contains(str)) {
            DownloaderSettings.Companion.getClass();
            DownloaderSettings.AdCloseEmitter.post(new PendingTaskDispatchRunnable());
        }
        return Unit.INSTANCE;
    }
}

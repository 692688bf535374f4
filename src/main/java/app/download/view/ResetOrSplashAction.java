/*
 * For kind 0, clears an ad row and rebuilds the download list without the ad. Any other kind
 * returns a new TPSplash for the platform's ad unit id, with the platform's listener attached. The
 * splash is only built and returned here, not loaded or shown.
 */
package app.download.view;

import android.content.Context;

import com.tradplus.ads.open.splash.TPSplash;

import app.download4.DownloadTask;
import app.splash.SplashAdPlatform;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetOrSplashAction implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;

    public ResetOrSplashAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    DownloadListAdapter.AdViewHolder holder = (DownloadListAdapter.AdViewHolder) this.first;
                    DownloadListAdapter adapter = (DownloadListAdapter) this.second;
                    holder.setBoundAdInfo(null);
                    // showAd is cleared before setTasks, so the rebuild runs with it already
                    // false.
                    adapter.showAd = false;
                    ArrayList<DownloadTask> tasks = adapter.tasks;
                    // The rebuild uses the adapter's current sortType. It is skipped when no task
                    // list has been set yet.
                    if (tasks != null) {
                        adapter.setTasks(adapter.sortType, tasks);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Context context = (Context) this.first;
                    SplashAdPlatform platform = (SplashAdPlatform) this.second;
                    TPSplash splash = new TPSplash(context, platform.getAdUnitId());
                    splash.setAdListener(platform.getListener());
                    return splash;
                }
        }
    }
}

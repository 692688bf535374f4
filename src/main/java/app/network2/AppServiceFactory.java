/*
 * Holds an integer kind and, each time it is invoked as a no-argument Kotlin function, returns a
 * value chosen by that kind: a fixed network string, a fixed upload string, null, or a compiled
 * URL pattern. Kinds 0 to 3 return from inside the switch. Every other kind falls through to the
 * code after it, so each such call builds a new DownloadListState from the app context and lazily
 * resolved singletons.
 */
package app.network2;

import android.content.Context;

import androidx.compose.runtime.p4;

import cloud.CloudStorageTT;

import com.android.now.appcontext.AppContextHolder;

import app.compose.debug.ErrorContextRegistry;

import download.DownloadListState;

import downloader.DownloaderCore;

import kotlin.jvm.functions.Function0;

import java.util.regex.Pattern;

import kotlin.Lazy;

import app.lanvinia.LazyHolders;

import re.Logger;

import scheduler.Scheduler;

import app.download3.TaskHandler;

public final class AppServiceFactory implements Function0 {
    public final int kind;

    public AppServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kind selects which value this factory produces
        switch(this.kind) {
            case 0:
                int availableState = NetworkStatusMonitor.Callback.state;
                String networkAvailableMessage = "Network available";
                return networkAvailableMessage;
            case 1:
                com.google.firebase.storage.b_2 storage = CloudStorageTT.storage;
                String uploadCompleteMessage = "CloudStorageTT:: upload: Complete";
                return uploadCompleteMessage;
            case 2:
                p4 errorContextLocal = ErrorContextRegistry.local;
                return null;
            case 3:
                return Pattern.compile("^http(s|)://.*tiktok\\.com.*/.*$");
        }

        Lazy database = TaskHandler.lazyDatabase;
        DownloaderCore downloadCore = (DownloaderCore) TaskHandler.lazyNotifier.getValue();
        AppContextHolder.Companion holderCompanion = AppContextHolder.Companion;
        Context context = holderCompanion.getAppContext();
        Scheduler scheduler = (Scheduler) TaskHandler.lazyScheduler.getValue();
        Logger logger = (Logger) LazyHolders.lazyLogger.getValue();

        return new DownloadListState(context, downloadCore, scheduler, logger);
    }
}

/*
 * Handles a submitted URL. It first logs the URL, then marks the shared download state FAIL when
 * the URL is null or empty. Otherwise it logs two more events, builds a LinkHandler for the URL
 * and launches StoryResultFallback on an IO coroutine. invoke returns without waiting for that
 * work.
 */
package app.state4;

import app.aigc.cache.MivoViaCoreInitMessage;

import app.download2.CurrentUrlLogger;
import app.download2.SwitchStringLambda;

import app.status.DownloadStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logging.AnalyticsLogger;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import story.network.StoryResultFallback;

public final class UrlSubmitCallback implements Function1 {
    @Override
    public final Object invoke(Object object) {
        String url = (String) object;

        AnalyticsLogger.Companion loggerHelper = AnalyticsLogger.Companion;
        loggerHelper.log(new CurrentUrlLogger(url, 1));

        // A null or empty string sets FAIL and starts no coroutine.
        if (url == null || url.length() == 0) {
            DownloadStatus previous = DownloadStateStore.status;
            DownloadStateStore.setStatus(DownloadStatus.FAIL);
        } else {
            MivoViaCoreInitMessage message = new MivoViaCoreInitMessage(3);
            loggerHelper.log(message);

            LinkHandler linkHandler = new LinkHandler(url);

            loggerHelper.log(new SwitchStringLambda(2));

            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();

            // The scope is created here on the IO dispatcher with no parent job, so the lookup
            // outlives this call. The lambda captures the same url and linkHandler.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> { new StoryResultFallback(url, linkHandler).run(); return Unit.INSTANCE; });
        }

        return Unit.INSTANCE;
    }
}

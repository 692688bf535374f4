/*
 * Handles each incoming async event string by logging it, reading its msgCount field as JSON and
 * storing that number in AIHelper's shared counter.
 */
package app.garrimex.events;

import app.ui.handlers.ShouldOverrideUrlLog;

import kotlin.ResultKt;

import selnevia.instagram.video.downloader.photo.aihelper.AIHelper;

import net.garrimex.event.Acknowledgment;
import net.garrimex.event.AsyncEventListener;

import org.json.JSONObject;

public final class GarriMexEventListener implements AsyncEventListener {
    @Override
    public final void onAsyncEventReceived(String str, Acknowledgment acknowledgment) {
        AIHelper.getLogger().log(new ShouldOverrideUrlLog(str, 1));
        Object result;
        try {
            // optInt gives 0 when msgCount is absent or cannot be read as a number; only a string
            // that is not a JSON object throws here.
            result = new JSONObject(str).optInt("msgCount");
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // A payload that cannot be parsed counts as no messages.
        int msgCount = ((Number) (result instanceof kotlin.Result.Failure ? Integer.valueOf(0) : result)).intValue();
        AIHelper.counter.setCount(msgCount);
    }
}

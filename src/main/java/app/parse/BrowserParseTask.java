/*
 * Deferred call that hands a source URL, a MediaInfo, an item list and a boolean to
 * DownloaderSettings.handleParseResult together with the captured context. The context must be a
 * BaseCompatActivity, because invoke casts it before the call.
 */
package app.parse;

import android.content.Context;

import app.purchase.MediaInfo;
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrowserParseTask implements Function0 {
    public final Context context;
    public final String sourceUrl;
    public final MediaInfo parser;
    public final ArrayList items;
    public final boolean flag;

    public BrowserParseTask(Context context, String str, MediaInfo mediaInfo, ArrayList arrayList, boolean z) {
        this.context = context;
        this.sourceUrl = str;
        this.parser = mediaInfo;
        this.items = arrayList;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        DownloaderSettings companion = DownloaderSettings.Companion;
        // A context that is not an activity, such as the application context, fails this cast with
        // ClassCastException.
        BaseCompatActivity activity = (BaseCompatActivity) this.context;
        companion.getClass();
        // The list passed is the same instance captured at construction, so the handler sees any
        // changes made to it before invoke.
        DownloaderSettings.handleParseResult(activity, this.sourceUrl, parser, this.items, this.flag);
        return Unit.INSTANCE;
    }
}

/*
 * Kinds 0 and 2, and every value other than 1 and 3, return fixed text; kind 1 returns a new
 * IO-dispatcher CoroutineScope and kind 3 a new HttpReporter on AppUtil's OkHttp client.
 */
package app.download2;

import net.jalvovia.HttpReporter;
import app.download.AppUtil;

import kotlin.jvm.functions.Function0;

public final class SwitchStringLambda implements Function0 {
    public final int kind;

    public SwitchStringLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "BrowserTT 单个reels video帖子解析";
            case 1:
                // Each call creates a separate scope, so cancelling one leaves the others running.
                return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO());
            case 2:
                return "StoryLoginHelperTT:: getStoryResult: ";
            case 3:
                return new HttpReporter(AppUtil.INSTANCE.getOkHttpClient());
            default:
                return "✅ No images to preload.";
        }
    }
}

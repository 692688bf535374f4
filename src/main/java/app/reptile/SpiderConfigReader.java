/*
 * Converts one SpiderConfig into a ReptileConfig. A non-SpiderConfig argument throws
 * ClassCastException.
 */
package app.reptile;

import com.synerix.android.ump.jsspider.SpiderConfig;

import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileConfig;

import kotlin.jvm.functions.Function1;

public final class SpiderConfigReader implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ReptileConfig.fromSpiderConfig((SpiderConfig) obj);
    }
}

/*
 * Function0 with three behaviours selected by the type code. Code 0 keeps an a1.b_2 on an m2_2
 * node in step with whether p2.i_2.a finds a q8_2.a value: when none is found it detaches and
 * clears node.v, and when one is found and nothing is attached it builds one from the node's r, s
 * and t fields. Code 1 returns an image disk cache held in the static qb.q_2.b, building it under
 * a lock on first use. Any other code looks up the listener registered for a DownloadTask's media
 * type.
 */
package app.compose;

import android.content.Context;

import com.synerix.android.downloader.socialappsupport.AppType;

import java.io.File;
import java.util.Map;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import social.SocialAppDownloadListener;
import app.social.links.SocialAppRegistry;
import app.download4.DownloadTask;
import okio.Path;

public final class CacheAndTypeProvider implements Function0 {
    public final int type;
    public final Object target;

    public CacheAndTypeProvider(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                {
                    m2_2 node = (m2_2) this.target;
                    // The instance is detached with f2 before the field is nulled, so a later call
                    // that finds a value rebuilds and reattaches a fresh one.
                    if (p2.i_2.a(node, q8_2.a) == null) {
                        a1.b_2 ripple = node.v;
                        if (ripple != null) {
                            node.f2(ripple);
                        }
                        node.v = null;
                    } else if (node.v == null) {
                        l2_2 colorProvider = new l2_2(node);
                        k2_2 alphaProvider = new k2_2(node, 0);
                        androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = node.r;
                        boolean bounded = node.s;
                        float radius = node.t;
                        a1.b_2 ripple = new a1.b_2(interactionSource, bounded, radius, colorProvider, alphaProvider);
                        // e2 attaches the instance before v records it; the v == null check above
                        // keeps repeated calls from attaching a second one.
                        node.e2(ripple);
                        node.v = ripple;
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    bb.f_2.a_2 builder = (bb.f_2.a_2) this.target;
                    qb.q_2 holder = qb.q_2.a;
                    Context context = builder.a;
                    eb.f_2 cache;
                    // Lazily creates the shared disk cache once
                    synchronized (holder) {
                        cache = qb.q_2.b;
                        if (cache == null) {
                            eb.a_2.a_3 cacheBuilder = new eb.a_2.a_3();
                            File cacheDir = context.getCacheDir();
                            if (cacheDir == null) {
                                // Thrown while the lock is held, so b stays null and a later call
                                // tries again.
                                throw new IllegalStateException("cacheDir == null");
                            }
                            cacheDir.mkdirs();
                            File file = FilesKt.resolve(cacheDir, "image_cache");
                            cacheBuilder.a = Path.Companion.get(file);
                            cache = cacheBuilder.a();
                            qb.q_2.b = cache;
                        }
                    }
                    return cache;
                }
            default:
                {
                    DownloadTask task = (DownloadTask) this.target;
                    // Map.get yields null when no listener is registered for that AppType, and
                    // that null is returned as is.
                    return (SocialAppDownloadListener) ((Map) SocialAppRegistry.listeners)
                            .get(AppType.Companion.fromInt(task.mediaInfo.type));
                }
        }
    }
}

/*
 * LoadReference with no state; its cancel only calls the static SvgDivImageLoader.c.
 */
package image.load;

import com.yandex.div.core.images.LoadReference;
import com.yandex.div.svg.SvgDivImageLoader;

public final class NoopLoadReference implements LoadReference {
    @Override // com.yandex.div.core.images.LoadReference
    public final void cancel() {
        SvgDivImageLoader.c();
    }
}

/*
 * LoadReference that keeps the loader, URL and download callback it was created with, and on
 * cancel passes all three to the static SvgDivImageLoader.a. No other method reads these fields.
 */
package image.load;

import com.yandex.div.core.images.DivImageDownloadCallback;
import com.yandex.div.core.images.LoadReference;
import com.yandex.div.svg.SvgDivImageLoader;

public final class UrlLoadReference implements LoadReference {
    public final DivImageDownloadCallback $callback;
    public final String $url;
    public final SvgDivImageLoader loader;

    public UrlLoadReference(SvgDivImageLoader svgDivImageLoader, String str, DivImageDownloadCallback divImageDownloadCallback) {
        this.loader = svgDivImageLoader;
        this.$url = str;
        this.$callback = divImageDownloadCallback;
    }

    @Override // com.yandex.div.core.images.LoadReference
    public final void cancel() {
        SvgDivImageLoader.a(this.loader, this.$url, this.$callback);
    }
}

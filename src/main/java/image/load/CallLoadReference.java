/*
 * LoadReference whose cancel passes the captured OkHttp Call to the static SvgDivImageLoader.b;
 * the Call is held only for that hand-off.
 */
package image.load;

import com.yandex.div.core.images.LoadReference;
import com.yandex.div.svg.SvgDivImageLoader;

import okhttp3.Call;

public final class CallLoadReference implements LoadReference {
    public final Call $call;

    public CallLoadReference(Call call) {
        this.$call = call;
    }

    @Override // com.yandex.div.core.images.LoadReference
    public final void cancel() {
        SvgDivImageLoader.b(this.$call);
    }
}

/*
 * Kind 0 builds a log message naming the current first InsPostDataNode. Any other kind looks up
 * the tvBottomDesc TextView inside the FamilyCustom view held as target.
 */
package app.parse;

import android.view.View;
import android.widget.TextView;

import com.synerix.android.downloader.valbefen.custom.FamilyCustom;
import com.synerix.android.ump.ins.data.InsPostDataNode;

import instagram.video.downloader.story.saver.ig.R;

import kotlin.jvm.functions.Function0;

public final class FirstNodeOrDescViewSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public FirstNodeOrDescViewSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return "current first node: " + ((InsPostDataNode) obj);
            default:
                View view = (FamilyCustom) obj;
                // findViewById returns null when no child has this id, and the cast passes that
                // null through to the caller.
                return (TextView) view.findViewById(R.id.tvBottomDesc);
        }
    }
}

/*
 * Renders one of two composables from two untyped slots chosen by kind. Kind 0 reads the slots as
 * an InsPostData and a callback and draws the post user header. Any other kind reads them as a
 * VipViewModel and a Modifier and draws PremiumScreenKt2.ShowMoreButton. Both paths forward the
 * stored changed mask with the force bit set and return Unit.
 */
package app.download.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.purchase.screens.VipViewModel;
import app.purchase.ui.PremiumScreenKt2;

import com.synerix.android.ump.ins.data.InsPostData;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PostOrTitleContent implements Function2 {
    public final Object first;
    public final Object second;
    public final int changed;
    public final int kind;

    /**
     * Callers must put objects that match kind into first and second, because the casts in invoke
     * throw ClassCastException otherwise.
     */
    public PostOrTitleContent(int changed, Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                InsPostData insPostData = (InsPostData) this.first;
                Function0 function0 = (Function0) this.second;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                DownloadComposables.PostUserHeader(insPostData, function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                VipViewModel vipViewModel = (VipViewModel) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer vipComposer = (Composer) p1;
                ((Integer) p2).intValue();
                PremiumScreenKt2.ShowMoreButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), vipComposer, modifier, vipViewModel);
                return Unit.INSTANCE;
        }
    }
}

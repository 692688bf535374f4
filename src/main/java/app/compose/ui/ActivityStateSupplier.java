/*
 * Wraps several unrelated deferred actions in one Function0, and the integer kind fixed at
 * construction picks which one invoke runs. The actions are unwrapping a Number from target's
 * getValue() as a float, finishing a create activity, building log text from state objects, and
 * reading a splash-scene extra from a purchase activity's intent. Target must be the type the
 * chosen kind casts it to, or invoke throws ClassCastException.
 */
package app.compose.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.runtime.e2_2;
import androidx.compose.runtime.State;

import ads.manager.AdManagerBase;

import selnevia.instagram.video.downloader.photo.aigc.ui.create.AigcCreateActivity;
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity;
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareNoAdsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityStateSupplier implements Function0 {
    /**
     * Any kind other than 0 to 4 falls to the default purchase-intent branch.
     */
    public final int kind;
    public final Object target;

    public ActivityStateSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = null;
        switch (this.kind) {
            case 0:
                return ((Number) ((sc.b_2) this.target).getValue()).floatValue();
            case 1:
                ((AdManagerBase) this.target).adManager.getClass();
                return null;
            case 2:
                ((AigcCreateActivity) this.target).finish();
                return Unit.INSTANCE;
            case 3:
                return "PhotoEnhancingPage: portraitState: " + ((State) this.target);
            case 4:
                // Passes the no-ads state's download count and two fixed text pieces to e2_2.a and
                // returns its result.
                return e2_2.a(((WelfareNoAdsState) this.target).getDownloadTimes(), "DOWNLOAD_START add downloadTimes result:", " ");
            default:
                Activity activity = (PurchaseActivity) this.target;
                Intent intent = activity.getIntent();
                // getIntent can return null, so the extra is read only when an intent exists.
                if (intent != null) {
                    str = intent.getStringExtra("key_splash_scene");
                }
                // A missing intent or a missing extra both give an empty string, so this kind
                // never returns null.
                return str == null ? "" : str;
        }
    }
}

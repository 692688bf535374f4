package app.parse2;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.restore.SavedStateOwner;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 and 1 cast target to String and build a log line. Every other kind needs a
 * SavedStateOwner.
 */
public final class ParseLogSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ParseLogSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "AllInOneParser:: parseByJsEngine start: linkUrl=" + (String) this.target;
            case 1:
                return "Gen purchase user id: byActivatePurchase=" + (String) this.target;
            default:
                SavedStateOwner owner = (SavedStateOwner) this.target;
                // Save the state into a fresh bundle; nothing saved yields null
                Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                // performSave writes into the bundle it is given, so the bundle must exist before
                // this call.
                owner.savedStateController.performSave(bundle);
                if (bundle.isEmpty()) {
                    return null;
                }
                // A non-empty bundle is returned as-is, holding whatever the controller wrote.
                return bundle;
        }
    }
}

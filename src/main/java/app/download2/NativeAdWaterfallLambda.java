/*
 * Three tasks picked by kind: describing a JSONObject as text, reading the waterfall id extra from
 * CustomNativeIntAdActivity, and clearing a view model's success-credit value.
 */
package app.download2;

import android.content.Intent;

import com.synerix.android.basead3.ui.CustomNativeIntAdActivity;

import app.credits.ui.CreditsPurchaseViewModel;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NativeAdWaterfallLambda implements Function0 {
    public final int kind;
    public final Object target;

    public NativeAdWaterfallLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                JSONObject xdtView = (JSONObject) this.target;
                return " current xdtView: " + xdtView;
            case 1:
                CustomNativeIntAdActivity activity = (CustomNativeIntAdActivity) this.target;
                Intent intent = activity.getIntent();
                // A missing intent and a missing extra both end as an empty string, so kind 1
                // never returns null.
                String stringExtra = intent != null ? intent.getStringExtra("native_int_ad_waterfall_id") : null;
                return stringExtra == null ? "" : stringExtra;
            default:
                CreditsPurchaseViewModel viewModel = (CreditsPurchaseViewModel) this.target;
                // Setting null clears the last success credits; Unit is returned.
                viewModel.getSuccessCredits().setValue(null);
                return Unit.INSTANCE;
        }
    }
}

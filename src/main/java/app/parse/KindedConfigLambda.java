/*
 * Zero-argument callback chosen by kind. Kinds 0 and 1 return log text built from an
 * InsBrowserConfig or a JSONObject, and any other kind sets a WelfareDialogViewModel's state flow
 * to a new GameClaimShow and returns Unit. The casts are unchecked, so each value's type must
 * match its kind.
 */
package app.parse;

import ins.browser.InsBrowserConfig;
import welfare.ui.WelfareDialogViewModel;
import app.welfare.data.GameClaimShow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

// Generic invoke() lambda; dispatch by `kind`.
public final class KindedConfigLambda implements Function0 {

    public final int kind;
    public final Object value;

    public KindedConfigLambda(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                InsBrowserConfig config = (InsBrowserConfig) this.value;
                StringBuilder sb = new StringBuilder();
                sb.append("applyConfig after fetch complete: ");
                sb.append(config);
                // The config appears through its toString, and a null config gives the text
                // "null".
                return sb.toString();
            case 1:
                JSONObject response = (JSONObject) this.value;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("BrowserTT:: storeCollectList: response: ");
                // The JSONObject is appended as its compact JSON text after the prefix.
                sb2.append(response);
                return sb2.toString();
            default: {
                kotlinx.coroutines.flow.MutableStateFlow flow = ((WelfareDialogViewModel) this.value).hvlaStateFlow;
                // Each call builds a new GameClaimShow instead of reusing one.
                GameClaimShow state = new GameClaimShow();
                flow.getClass();
                // Writing the value publishes it to collectors of hvlaStateFlow when it differs
                // from the current value by equals.
                flow.setValue(state);
                return Unit.INSTANCE;
            }
        }
    }
}

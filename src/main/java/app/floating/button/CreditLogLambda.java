/*
 * Computes its result only when invoke() runs, from a value captured at construction. That value
 * must be a List for kind 0 and a CreditResponseData for any other kind, or the cast fails.
 */
package app.floating.button;

import com.synerix.android.aigc.credit.response.CreditResponseData;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Generic invoke() lambda: kind 0 -> list size; other kinds -> response string.
public final class CreditLogLambda implements Function0 {

    public final int kind;
    public final Object value;

    public CreditLogLambda(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns the list's size boxed; for example, a three-item list gives Integer 3.
                return Integer.valueOf(((List) this.value).size());
            default:
                CreditResponseData response = (CreditResponseData) this.value;
                StringBuilder sb = new StringBuilder();
                sb.append("queryCredits: ");
                // The response is appended through its toString, so a null response gives
                // "queryCredits: null".
                sb.append(response);
                return sb.toString();
        }
    }
}

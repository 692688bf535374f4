/*
 * Zero-argument callback that reads a Compose state when invoked and passes a value derived from
 * it to a one-argument callback. The mode is chosen by type.
 */
package app.download2;

import androidx.compose.runtime.MutableState;

import app.paywall.model.SkuPackageBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateReaderTask implements Function0 {
    public final int type;
    public final Function1 callback;
    public final MutableState state;

    public StateReaderTask(Function1 function1, MutableState mutableState, int i) {
        this.type = i;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Function1<ListAction, Unit> function1 = this.callback;
                MutableState mutableState = this.state;
                // Type 0 wraps the current list in a SelectedAll action.
                function1.invoke(new ListAction.SelectedAll((List) mutableState.getValue()));
                return Unit.INSTANCE;
            default:
                // Any other type expects the state to hold a SkuPackageBean or null. A null state
                // sends null to the callback instead of skipping the call.
                SkuPackageBean productDetail = (SkuPackageBean) this.state.getValue();
                String productId = productDetail != null ? productDetail.getProductId() : null;
                this.callback.invoke(productId);
                return Unit.INSTANCE;
        }
    }
}

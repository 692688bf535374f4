/*
 * Turns a Boolean callback into a ListAction.SelectedIndex event for one captured
 * BatchDownloadData item and forwards that event to the stored Function1.
 */
package app.download2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanConsumerLambda implements Function1 {
    public final Function1 callback;
    public final BatchDownloadData item;

    public BooleanConsumerLambda(Function1 function1, BatchDownloadData batchDownloadData) {
        this.callback = function1;
        this.item = batchDownloadData;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // The event is the same whether the Boolean is true or false; only the captured item goes
        // into it.
        ListAction.SelectedIndex index = new ListAction.SelectedIndex(this.item);
        Function1 callback = this.callback;
        callback.invoke(index);
        return Unit.INSTANCE;
    }
}

/*
 * Runs one of three actions, chosen by kind. Kind 0 runs the holder's dismiss action and does
 * nothing when none is set. Kind 1 passes ShareTarget.MORE to a Function1 callback. Any other kind
 * returns a new PurchaseManager built from the data source's connection manager and
 * BillingDataSource.billingConfig().
 */
package app.download.view;

import app.billing.BillingDataSource;
import app.share.ShareTarget;
import billing.PurchaseManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateActionInvoker implements Function0 {

    public final int kind;
    public final Object target;

    public StateActionInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    TaskGridViewHolder holder = (TaskGridViewHolder) this.target;
                    Function0 action = holder.getDismissAction();
                    if (action != null) {
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function1 callback = (Function1) this.target;
                    callback.invoke(ShareTarget.MORE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    BillingDataSource dataSource = (BillingDataSource) this.target;
                    return new PurchaseManager(dataSource.getConnectionManager(), BillingDataSource.billingConfig());
                }
        }
    }
}

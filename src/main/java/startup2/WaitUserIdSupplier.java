/*
 * Supplier chosen by id: 0 gives a new HomeFragment on each invoke, and any other id gives a fixed
 * failure message.
 */
package startup2;

import app.home2.HomeFragment;

import kotlin.jvm.functions.Function0;

public final class WaitUserIdSupplier implements Function0 {
    public final int id;

    public WaitUserIdSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        if (i == 0) {
            return new HomeFragment();
        }
        return "waitUserIdRead failed";
    }
}

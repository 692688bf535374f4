package app.spider.chain;

import w40.a_2;

public final class TotalWeightMessage implements a_2 {
    public final int weight;

    public TotalWeightMessage(int weight) {
        this.weight = weight;
    }

    @Override
    public final Object invoke() {
        // Log text carrying the total weight, built only when invoked.
        return b7.c_2.b(this.weight, "totalWeight >>> ");
    }
}

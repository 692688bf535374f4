/*
 * Lazily builds a log line from the stored weight; for example, 7 gives "totalWeight >>> 7".
 */
package app.spider.chain;

import kotlin.jvm.functions.Function0;

public final class TotalWeightMessage implements Function0 {
    public final int weight;

    public TotalWeightMessage(int weight) {
        this.weight = weight;
    }

    @Override
    public final Object invoke() {
        return "totalWeight >>> " + this.weight;
    }
}

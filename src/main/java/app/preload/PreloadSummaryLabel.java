/*
 * Lazily builds a preload summary line that reports how many items succeeded out of the list size.
 */
package app.preload;


import java.util.List;

public final class PreloadSummaryLabel implements kotlin.jvm.functions.Function0 {

    public final List items;
    public final int successCount;

    public PreloadSummaryLabel(int successCount, List items) {
        this.successCount = successCount;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // The size is read when invoked; for example, successCount 3 with 5 items gives 3/5
        // successful.
        int size = items.size();
        return "\ud83d\udce6 Preload completed: " + this.successCount + "/" + size + " successful";
    }
}

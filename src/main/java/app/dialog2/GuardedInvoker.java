/*
 * A callback that passes a fixed integer to an action, but only while the captured node reports
 * that it has not been downloaded.
 */
package app.dialog2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GuardedInvoker implements Function0<Unit> {
    public final PostDownloadNode $logCondition;
    public final Function1<Integer, Unit> $action;
    public final int $post;

    public GuardedInvoker(PostDownloadNode postDownloadNode, Function1 function1, int post) {
        this.$logCondition = postDownloadNode;
        this.$action = function1;
        this.$post = post;
    }

    @Override
    public final Unit invoke() {
        // getDownloaded() is read at each invoke, not at construction, so a change in what it
        // returns between invocations takes effect.
        if (!$logCondition.getDownloaded()) {
            Integer num = $post;
            $action.invoke(num);
        }
        return Unit.INSTANCE;
    }
}

package app.dialog2;

import h40.Unit;

import w40.Function0;
import w40.Function1;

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
        // The action runs only when the node is not downloaded; otherwise invoke returns Unit and
        // does nothing.
        if (!$logCondition.downloaded) {
            Integer num = $post;
            $action.invoke(num);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Wraps a one-argument function and an image request into a no-argument action; each invoke passes
 * the stored request to the function, discards its result and returns Unit.
 */
package app.social.links;

import coil.request.ImageRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ArgumentAction implements Function0 {
    public final Function1 block;
    public final ImageRequest arg;

    public ArgumentAction(Function1 function1, ImageRequest imageRequest) {
        this.block = function1;
        this.arg = imageRequest;
    }

    @Override
    public final Object invoke() {
        this.block.invoke(this.arg);
        return Unit.INSTANCE;
    }
}

/*
 * Resumes a suspended InstallationId creation by storing the incoming result and calling create
 * again with this object, which keeps the saved values and flags.
 */
package rt;

import com.google.firebase.sessions.InstallationId;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation state of the suspending create call.
@DebugMetadata(c = "com.google.firebase.sessions.InstallationId$Companion", f = "InstallationId.kt", l = {31, 39}, m = "create")
public final class a0_2 extends ContinuationImpl {
    public Object r;
    public Object s;
    public int u;
    public final InstallationId.Companion t;

    public a0_2(InstallationId.Companion companion, ContinuationImpl continuation) {
        super(continuation);
        // Keeping the companion lets each resume call create on the same receiver.
        t = companion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.s = result;
        // Marks the continuation as resumed before re-entering create.
        u |= 0x80000000;
        // Passing this instead of a new continuation lets create pick up its saved fields; the
        // first argument is null.
        return t.create(null, this);
    }
}

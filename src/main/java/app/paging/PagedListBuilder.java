/*
 * Returns a list of frame entries: frames resolved for an offset come first, followed by group
 * keys collected from the pager. If an anchor is set, the pager is first called with a value taken
 * from that anchor. Collection then starts at the pager's t field. The offset of the last
 * collected frame goes to the resolver. A non-empty result has its first frame dropped, and an
 * offset-only frame is appended.
 */
package app.paging;

import androidx.compose.runtime.t3_2;

import app.compose.debug.CompositionTreeUtils;
import app.compose.debug.StackTraceFrameInfo;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

public final class PagedListBuilder implements kotlin.jvm.functions.Function0 {

    public final androidx.compose.runtime.b_2 anchor;
    public final t3_2 pager;
    public final DeviceIdentity resolver;


    public PagedListBuilder(final androidx.compose.runtime.b_2 anchor, final t3_2 pager,
            final DeviceIdentity resolver) {
        this.anchor = anchor;
        this.pager = pager;
        this.resolver = resolver;
    }

    @Override
    public Object invoke() {
        // The anchor is optional; with null, collection begins from the pager's current t and no
        // earlier call is made.
        if (this.anchor != null) {
            this.pager.a(this.pager.c(this.anchor) - this.pager.t);
        }

        final List groups = CompositionTreeUtils.collectGroupKeys(this.pager,
                null, this.pager.t, null);

        StackTraceFrameInfo frame = (StackTraceFrameInfo) CollectionsKt.lastOrNull(groups);
        // An empty groups list yields a null offset, which is still handed to resolve.
        final Integer num = frame != null ? frame.groupOffset : null;

        List byOffset = this.resolver.resolve(num);

        if (num != null && !byOffset.isEmpty()) {
            // Replace the first resolved frame with one that only carries the group offset.
            frame = (StackTraceFrameInfo) CollectionsKt.first(byOffset);
            final List rest = CollectionsKt.drop((Iterable) byOffset, 1);
            // Throws NullPointerException if the first resolved element is null.
            frame.getClass();

            final Collection replacement = (Collection) CollectionsKt.listOf(new StackTraceFrameInfo(null, num));
            // The offset-only frame goes at the end, not in the first frame's place, so [f1, f2,
            // f3] becomes [f2, f3, offsetFrame].
            byOffset = CollectionsKt.plus((Iterable) rest, replacement);
        }

        final Collection collected = (Collection) groups;

        // plus builds a new list, so neither source list is changed, and resolved frames always
        // come before the collected groups.
        return CollectionsKt.plus((Iterable) byOffset, collected);
    }
}

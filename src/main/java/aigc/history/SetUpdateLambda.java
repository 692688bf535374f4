/*
 * Two-mode function whose mode is set by the constructor that is called. The Modifier constructor
 * sets mode 0, which renders HistoryScreenKt.Placeholder again. The o1.a0_2 constructor sets mode
 * 1, which takes a Set and merges it into the pending value held in that object's AtomicReference
 * field b. It uses compare-and-set, so concurrent callers do not overwrite each other's sets.
 */
package aigc.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetUpdateLambda implements Function2 {
    public final int INSTANCE;
    public final Object target;

    public SetUpdateLambda(Modifier modifier, int i) {
        this.INSTANCE = 0;
        this.target = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.INSTANCE) {
            case 0:
                Modifier modifier = (Modifier) this.target;
                HistoryScreenKt.Placeholder(modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                o1.a0_2 stateCollection = (o1.a0_2) this.target;
                Set set = (Set) obj;
                AtomicReference<Object> atomicReference = stateCollection.b;
                while (true) {
                    Object obj3 = atomicReference.get();
                    Collection collection;
                    // The pending value grows from nothing to one Set, then to a list of sets.
                    // With A pending, a call with B stores [A, B]. A further call with C stores
                    // [C, A, B], because the new set is placed before the existing list.
                    if (obj3 == null) {
                        collection = set;
                    } else if (obj3 instanceof Set) {
                        collection = (Collection) kotlin.collections.CollectionsKt.listOf(new Set[]{(Set) obj3, set});
                    } else {
                        // Any pending value other than null, a Set or a List ends the call by
                        // throwing KotlinNothingValueException.
                        if (!(obj3 instanceof List)) {
                            androidx.compose.runtime.t_2.d("Unexpected notification");
                            throw new KotlinNothingValueException();
                        }
                        collection = kotlin.collections.CollectionsKt.plus((Iterable) kotlin.collections.CollectionsKt.listOf(set), (Collection) obj3);
                    }
                    // keep trying while the pending value is unchanged, otherwise recompute it
                    do {
                        if (atomicReference.compareAndSet(obj3, collection)) {
                            // Only the caller whose compare-and-set succeeds reaches this point.
                            // It invokes field a with a new o1.y_2 only when c() returns true, and
                            // returns Unit either way.
                            if (stateCollection.c()) {
                                stateCollection.a.invoke(new o1.y_2(stateCollection, 0));
                            }
                            return Unit.INSTANCE;
                        }
                    } while (atomicReference.get() == obj3);
                }
        }
    }

    public SetUpdateLambda(o1.a0_2 stateCollection) {
        this.INSTANCE = 1;
        this.target = stateCollection;
    }
}

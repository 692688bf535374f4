/*
 * Function2 whose mode is fixed by the constructor used. Built from a ComposeTabPage (mode 0), it
 * re-renders the page with updateChangedFlags(1). Built from a Function2 (mode 1), it calls that
 * function with the scope and p2 and checks every non-null item with scope.a. It then returns an
 * ArrayList copy of the list, or null when the list is empty.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SaveableListLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Object target;

    /**
     * The int argument is ignored, and this form always fixes mode 0.
     */
    public SaveableListLambda(ComposeTabPage target, int i) {
        this.mode = 0;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                ComposeTabPage page = (ComposeTabPage) this.target;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                page.renderContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.functions.Function2 saver = (kotlin.jvm.functions.Function2) this.target;
                n1.u_2 scope = (n1.u_2) p1;
                List list = (List) saver.invoke(scope, p2);
                Collection collection = (Collection) list;
                int size = collection.size();
                // Every non-null item has to be saveable by the scope.
                for (int i = 0; i < size; i++) {
                    Object item = list.get(i);
                    if (item != null && !scope.a(item)) {
                        // The message carries the failing index: when the third element is
                        // rejected, it reads "item at index 2 can't be saved: " followed by the
                        // item.
                        throw new IllegalArgumentException(("item at index " + i + " can't be saved: " + item).toString());
                    }
                }
                if (!collection.isEmpty()) {
                    return new ArrayList<>(collection);
                }
                return null;
            }
        }
    }

    public SaveableListLambda(kotlin.jvm.functions.Function2 target) {
        this.mode = 1;
        this.target = target;
    }
}

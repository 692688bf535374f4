/*
 * invoke hands back the constructor's ArrayList itself, never a copy, so each caller gets the one
 * shared instance.
 */
package typecheck;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class SharedListProvider implements Function0 {
    public final ArrayList list;

    public SharedListProvider(ArrayList arrayList) {
        this.list = arrayList;
    }

    @Override
    public final Object invoke() {
        return this.list;
    }
}

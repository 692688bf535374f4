/*
 * Maps the current contents of the analytics StateFlow into a new list by calling applyEntry with
 * the stored editor on each element. Each invoke reads the flow's value at that moment, so the
 * result reflects later updates.
 */
package typecheck;

import types.PurchasesUpdateListener;

import kotlinx.coroutines.flow.StateFlow;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class MappedListProvider implements Function0 {
    public final ListEntry editor;
    public final AigcAnalytics analytics;

    public MappedListProvider(AigcAnalytics aigcAnalytics, ListEntry listEntry) {
        this.analytics = aigcAnalytics;
        this.editor = listEntry;
    }

    @Override
    public final Object invoke() {
        List list = (List) ((StateFlow) this.analytics.lazyList).getValue();
        // A flow holding null is treated as an empty list, which gives an empty result.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Every element must be a PurchasesUpdateListener or the cast throws; output order
            // follows the source list.
            arrayList.add(((PurchasesUpdateListener) it.next()).applyEntry(this.editor));
        }
        return arrayList;
    }
}

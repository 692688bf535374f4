/*
 * Runs one of three actions chosen by the kind value given at construction, using two untyped
 * arguments whose meaning depends on that kind. Kind 0 passes every element of a scatter set to a
 * scope's s method. Kind 1 disposes a resource and then runs a follow-up function. Any other kind
 * builds a log message from a URL and a list.
 */
package androidx.compose.runtime;

import java.util.ArrayList;

public final class a3_2 implements functions.Function0<Object> {
    public final int b;
    public final Object c;
    public final Object d;

    public a3_2(int kind, Object first, Object second) {
        this.b = kind;
        this.c = first;
        this.d = second;
    }

    @Override
    public final Object invoke() {
        switch (b) {
            case 0: {
                collection.ScatterSetStorage set = (androidx.collection.MutableScatterSet) c;
                l0_2 scope = (l0_2) d;
                Object[] e = set.elements;
                long[] m = set.metadata;
                int last = m.length - 2;
                if (last >= 0) {
                    int i = 0;
                    // Walk every metadata group; a byte below 0x80 marks an occupied slot.
                    while (true) {
                        long old = m[i];
                        // The mask equals 0x8080808080808080L only when every byte has its high
                        // bit set and its low bit clear, so a group with no occupied slot is
                        // skipped.
                        long netBits = ~old << 7 & old & 0x8080808080808080L;
                        if (netBits != 0x8080808080808080L) {
                            // Gives 8 slots for each group before the last and 7 for the last one:
                            // for i < last the shifted value is 0, and for i == last it is 1.
                            int slotCount = 8 - (~(i - last) >>> 31);
                            for (int j = 0; j < slotCount; j++) {
                                if ((0xffL & old) < 128L) {
                                    scope.s(e[(i << 3) + j]);
                                }
                                old >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (i == last) {
                            break;
                        }
                        i++;
                    }
                }
                return lang.Unit.INSTANCE;
            }
            case 1: {
                platform.Disposable disposable = (platform.Disposable) c;
                functions.Function0 child = (functions.Function0) d;
                // The disposable may be null, and the child function runs in either case, after
                // any disposal.
                if (disposable != null) disposable.dispose();
                child.invoke();
                return lang.Unit.INSTANCE;
            }
            default: {
                String url = (String) c;
                ArrayList list = (ArrayList) d;
                return "BatchJSHolder 单个story帖子解析完成 url:" + url + " reelsList: " + list;
            }
        }
    }
}

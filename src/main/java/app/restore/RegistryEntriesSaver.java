/*
 * Writes each registry's collected state into the holder's savedValues: a non-empty collect result
 * is stored under its slot's key, and an empty one removes that key. It returns that same map, or
 * null when the map ends up empty.
 */
package app.restore;

import java.util.List;
import java.util.Map;

import w.p0_2;

import kotlin.jvm.functions.Function2;

/*
 * 保存状态逻辑
 */
public final class RegistryEntriesSaver implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CanSave ricanregistryentry = (CanSave) obj;
        KeyedStateHolder registryejector = (KeyedStateHolder) obj2;
        Map<Object, Map<String, List<Object>>> map = registryejector.savedValues;
        p0_2 entries = registryejector.entries;
        Object[] objArr = entries.b;
        Object[] objArr2 = entries.c;
        long[] jArr = entries.a;
        int length = jArr.length - 2;
        // Walk every occupied slot of the hash map's metadata groups
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = jArr[i];
                if (((~j << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                    // Every group but the last checks 8 slots, and the last checks 7; for example,
                    // with jArr.length 5, length is 3, so groups 0 to 2 get 8 and group 3 gets 7.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        // A low byte below 128 marks the slot as occupied. Shifting j right by 8
                        // moves to the next slot's byte, and slot 8*i + i3 indexes both arrays.
                        if ((j & 255) < 128) {
                            int i4 = (i << 3) + i3;
                            Object obj3 = objArr[i4];
                            Map<String, List<Object>> collect = ((SaveableRegistry) objArr2[i4]).collect();
                            if (collect.isEmpty()) {
                                map.remove(obj3);
                            } else {
                                map.put(obj3, collect);
                            }
                        }
                        j >>= 8;
                    }
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        if (map.isEmpty()) {
            return null;
        }
        return map;
    }
}

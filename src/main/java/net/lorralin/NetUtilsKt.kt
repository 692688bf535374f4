/*
 * Extension helpers: a binary search on h0_2 and a Headers-to-map conversion.
 */
package net.lorralin

import okhttp3.Headers
import s80.h0_2

//在g的前f.size项中二分查找pos + 1，找到时返回其下标，否则返回插入位置
fun h0_2.indexOrElse(pos: Int): Int {
    val key = pos + 1
    var low = 0
    var high = f.size - 1
    var index = -1
    while (true) {
        if (low > high) {
            index = -low - 1
            break
        }
        index = (low + high) ushr 1
        val midValue = g[index]
        if (midValue < key) {
            low = index + 1
        } else if (midValue > key) {
            high = index - 1
        } else {
            break
        }
    }
    // A miss stores -(insertion)-1 and inv() turns it back: key 5 in [2,4,6] ends with low 2 and
    // index -3, returning 2.
    return if (index >= 0) index else index.inv()
}

//Headers转map，缺失的值用空字符串
fun Headers.headersToMap(): HashMap<String, String> {
    val map = hashMapOf<String, String>()
    for (key in names()) {
        // For a repeated header only the last value is kept.
        map[key] = get(key).orEmpty()
    }
    return map
}

/*
 * A size-bounded map that drops the least recently used entries first. The LinkedHashMap runs in
 * access order, so get and put move a key to the end and trimToSize removes entries from the
 * front. Subclasses override getSize and onEvicted.
 */
package util.lru;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache2<T, Y> {
  public final LinkedHashMap<T, Entry<Y>> cache = new LinkedHashMap<>(100, 0.75f, true);
  public final long maxSize;
  public long currentSize;

  public LruCache2(long size) {
    this.maxSize = size;
  }

  @Nullable
  public final synchronized Y get(T key) {
    Entry<Y> entry = cache.get(key);
    return entry != null ? entry.value : null;
  }

  public int getSize(Y item) {
    return 1;
  }

  @Nullable
  public final synchronized Y put(@NonNull T key, @Nullable Y item) {
    final int itemSize = getSize(item);
    // An item at least as large as maxSize is not stored. It goes straight to onEvicted, and any
    // existing entry for the key stays.
    if (itemSize >= maxSize) {
      onEvicted(key, item);
      return null;
    }

    if (item != null) {
      currentSize += itemSize;
    }

    Entry<Y> old = cache.put(key, item == null ? null : new Entry<>(item, itemSize));
    if (old != null) {
      currentSize -= old.size;

      // Replacing a value with an equal one does not report the old value as evicted.
      if (!old.value.equals(item)) {
        onEvicted(key, old.value);
      }
    }
    trimToSize(maxSize);

    return old != null ? old.value : null;
  }

  public void onEvicted(@NonNull T key, Y value) {}

  public final synchronized void trimToSize(long size) {
    Map.Entry<T, Entry<Y>> last;
    // Example: with maxSize 3 and every item of size 1, putting a, b, c and d raises currentSize
    // to 4, so the front entry a is removed.
    while (currentSize > size) {
      Iterator<Map.Entry<T, Entry<Y>>> cacheIterator = cache.entrySet().iterator();
      last = cacheIterator.next();
      final Entry<Y> toRemove = last.getValue();
      currentSize -= toRemove == null ? 0 : toRemove.size;
      final T key = last.getKey();
      cacheIterator.remove();
      onEvicted(key, toRemove == null ? null : toRemove.value);
    }
  }

  public static final class Entry<Y> {
    public final Y value;
    public final int size;

    public Entry(Y value, int size) {
      this.value = value;
      this.size = size;
    }
  }
}

/*
 * clear, put and the j, k and l overrides each reset hashCache to 0 before delegating. hashCode
 * recomputes from super only while hashCache is 0, so a map whose real hash is 0 is recomputed on
 * every call.
 */
package util.lru;

import w.a_2;
import w.v0_2;

/** Caches its hash code until the map is changed. */
public final class MemoryCache<K, V> extends a_2<K, V> {
  public int hashCache;

  @Override
  public void clear() {
    hashCache = 0;
    super.clear();
  }

  @Override
  public int hashCode() {
    if (hashCache == 0) {
      hashCache = super.hashCode();
    }
    return hashCache;
  }

  @Override
  public void j(v0_2<? extends K, ? extends V> map) {
    hashCache = 0;
    super.j(map);
  }

  @Override
  public V k(int index) {
    hashCache = 0;
    return super.k(index);
  }

  @Override
  public V l(int index, V value) {
    hashCache = 0;
    return super.l(index, value);
  }

  @Override
  public V put(K key, V value) {
    hashCache = 0;
    return super.put(key, value);
  }
}

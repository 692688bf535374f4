package util.lru;

/**
 * Supplies a value.
 */
public interface Provider<T> {

  /**
   * Returns a T.
   *
   */
  T get();
}

package util.lru;

/** A {@link Provider} wrapper that caches the value returned by the given {@link Provider}. */
public final class LazyValue implements Provider<Object> {
  public final Provider supplier;
  public volatile Object value;

  public LazyValue(Provider supplier) {
    this.supplier = supplier;
  }

  @Override
  public Object get() {
    // The volatile value makes the result visible to other threads. The lock ensures the supplier
    // runs at most once, unless it throws.
    if (value == null) {
      synchronized (this) {
        if (value == null) {
          Object result = supplier.get();
          // value == null means not yet computed, so a null result cannot be cached.
          Preconditions.checkNotNull(result, "Argument must not be null");
          value = result;
        }
      }
    }
    return value;
  }
}

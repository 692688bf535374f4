package aigc.create;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.t1_2;

import kotlin.Unit;

import downloader.core.CacheHolder;

import kotlin.jvm.functions.Function0;

import androidx.media3.datasource.cache.CacheDataSource;

/**
 * Zero-argument action whose kind picks one of four results from the captured target: setting a
 * MutableState to false, delegating to a t1_2, formatting a cache log message, or building a
 * CacheDataSource.Factory from a CacheHolder. Each branch casts the target, so kind and target
 * type must match.
 */
public final class CreateStateAction implements Function0 {
    public final int kind;
    public final Object target;

    public CreateStateAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                return ((t1_2) this.target).e();
            case 2:
                // Example: target "42" gives "Cached uid(42) valid, return".
                return "Cached uid(" + (String) this.target + ") valid, return";
            default:
                CacheHolder cacheHolder = (CacheHolder) this.target;
                // A new factory is created on every call. Three of its fields are filled from the
                // holder's cache, its cache key factory and the factory returned by
                // upstreamStrategy.createFactory().
                CacheDataSource.Factory factory = new CacheDataSource.Factory();
                factory.a = cacheHolder.cache;
                factory.d = cacheHolder.cacheKeyFactory;
                factory.f = cacheHolder.upstreamStrategy.createFactory();
                return factory;
        }
    }
}

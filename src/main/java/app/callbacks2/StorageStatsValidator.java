/*
 * Accepts Long values of zero or more as valid, and offers a cast helper for StorageStatsManager.
 */
package app.callbacks2;

import android.app.usage.StorageStatsManager;

import com.yandex.div.internal.parser.ValueValidator;

public class StorageStatsValidator implements ValueValidator {
    /**
     * Only casts the argument: null passes through, and any other type throws ClassCastException.
     */
    public static StorageStatsManager toStorageStatsManager(Object service) {
        return (StorageStatsManager) service;
    }

    @Override
    public boolean isValid(Object value) {
        return ((Long) value).longValue() >= (long) 0;
    }
}

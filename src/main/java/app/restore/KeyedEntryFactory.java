/*
 * Registers a SavedStateOwner under a key in a KeyedStateHolder and returns a KeyedEntry built
 * from the holder, the key and the owner.
 */
package app.restore;

import androidx.compose.runtime.s0_2;

import app.common.DeviceInfo;

import w.g0_2;

import kotlin.jvm.functions.Function1;

public final class KeyedEntryFactory implements Function1 {
    public final KeyedStateHolder state;
    public final Object key;
    public final SavedStateOwner value;

    public KeyedEntryFactory(KeyedStateHolder registryejector, Object obj, SavedStateOwner registryentry) {
        this.state = registryejector;
        this.key = obj;
        this.value = registryentry;
    }

    @Override
    public final Object invoke(Object obj) {
        s0_2 snapshotnodeparent = (s0_2) obj;
        KeyedStateHolder registryejector = this.state;
        g0_2 entries = registryejector.entries;
        Object key = this.key;
        // When entries.a(key) is true, the key counts as already used and an
        // IllegalArgumentException naming the key is thrown, with nothing changed.
        if (!entries.a(key)) {
            // The key's saved values are removed before entries.m receives the owner, so they are
            // not kept after registration.
            registryejector.savedValues.remove(key);
            SavedStateOwner registryentry = this.value;
            entries.m(key, registryentry);
            return new KeyedEntry(registryejector, key, registryentry);
        }
        String message = DeviceInfo.surround(key, "Key ", " was used multiple times ");
        throw new IllegalArgumentException(message.toString());
    }
}

/*
 * Ties a result callback to a lifecycle by the registry key. ON_START puts the callback and
 * contract into the registry's keyToCallback map, then hands over any result already waiting for
 * that key. ON_STOP takes the entry out again, and ON_DESTROY calls unregisterKey. The registry's
 * keyToCallback, pendingResults and savedState are shared state, and every lookup uses the same
 * key string.
 */
package activityresult;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import activitycontract.ActivityResultContract;
import app.compat.BundleCompat;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultObserver implements LifecycleEventObserver {

    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;
    public final String key;
    public final ActivityResultRegistry registry;

    public ActivityResultObserver(ActivityResultRegistry registry, String key, ActivityResultCallback callback, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Map callbacks;
        ActivityResultCallback resultCallback;
        ActivityResultContract resultContract;
        String resultKey;
        ActivityResultRegistry owner = this.registry;
        callbacks = owner.keyToCallback;
        Lifecycle.Event startEvent = Lifecycle.Event.ON_START;
        resultKey = this.key;
        if (startEvent.equals(event)) {
            Bundle savedState = owner.savedState;
            resultCallback = this.callback;
            resultContract = this.contract;
            ActivityResultRegistry.CallbackAndContract callbackAndContract = new ActivityResultRegistry.CallbackAndContract(resultContract, resultCallback);
            // The callback is registered before any waiting result is delivered. A repeated
            // ON_START replaces the earlier entry for the key.
            callbacks.put(resultKey, callbackAndContract);
            LinkedHashMap pendingResults = owner.pendingResults;
            // deliver a result that arrived while the observer was stopped
            if (pendingResults.containsKey(resultKey)) {
                // A pending value goes to the callback as stored, without parseResult. It is
                // removed before the call, so it is delivered only once.
                Object pending = pendingResults.get(resultKey);
                pendingResults.remove(resultKey);
                resultCallback.onActivityResult(pending);
            }
            // A saved ActivityResult is still raw, so it goes through the contract's parseResult
            // with its b and c fields. If both kinds of result exist, the callback runs twice,
            // with the pending value first.
            ActivityResult result = (ActivityResult) BundleCompat.getParcelable(savedState, resultKey);
            if (result != null) {
                savedState.remove(resultKey);
                Object parsed = resultContract.parseResult(result.b, result.c);
                resultCallback.onActivityResult(parsed);
            }
        } else {
            if (Lifecycle.Event.ON_STOP.equals(event)) {
                callbacks.remove(resultKey);
            } else {
                if (Lifecycle.Event.ON_DESTROY.equals(event)) {
                    owner.unregisterKey(resultKey);
                }
            }
        }
    }
}

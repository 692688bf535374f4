/*
 * Keeps one process-wide map from keys to subscriptions and, for each activity, a StopCallback
 * attached to its lifecycle fragment under the tag StorageOnStopCallback. subscribe adds a
 * subscription to both places and unsubscribe removes it from both. When the activity stops, its
 * callback drains its list, runs each stop action and then unsubscribes the key. The registry lock
 * is taken before a callback list's monitor wherever both are held.
 */
package app.storage2;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.api.internal.LifecycleActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.firebase.storage.v_2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs registered stop actions when the subscribing activity stops.
 */
public final class StorageOnStopRegistry {
    public static final StorageOnStopRegistry instance = new StorageOnStopRegistry();
    /**
     * Maps each key to its latest Subscription; subscribing an equal key again replaces this entry
     * but leaves the earlier Subscription in its callback's list.
     */
    public final HashMap subscriptions = new HashMap();
    public final Object lock = new Object();

    public static final class StopCallback extends LifecycleCallback {
        public final ArrayList subscriptions = new ArrayList();

        public StopCallback(LifecycleFragment fragment) {
            super(fragment);
            // Self-registration here lets getCallbackOrNull find this callback later, so each
            // activity fragment reuses one instance.
            mLifecycleFragment.addCallback("StorageOnStopCallback", this);
        }

        @Override
        public void onStop() {
            ArrayList<Subscription> copy;
            // Copying and clearing under the list's monitor, then acting outside it, keeps stop
            // actions and unsubscribe from running while that monitor is held.
            synchronized (subscriptions) {
                copy = new ArrayList<>(subscriptions);
                subscriptions.clear();
            }
            for (Subscription subscription : copy) {
                if (subscription != null) {
                    Log.d("StorageOnStopCallback", "removing subscription from activity.");
                    subscription.stopAction.run();
                    // Drops the key from the registry map; removal from the already cleared list
                    // changes nothing.
                    StorageOnStopRegistry.instance.unsubscribe(subscription.key);
                }
            }
        }
    }

    public static final class Subscription {
        public final Activity activity;
        public final Object key;
        public final v_2 stopAction;

        public Subscription(Activity activity, v_2 stopAction, Object key) {
            this.activity = activity;
            this.stopAction = stopAction;
            this.key = key;
        }

        @Override
        public boolean equals(Object obj) {
            // Needs an equal key plus the very same action and activity instances; hashCode uses
            // only the key, which stays consistent because equal subscriptions share a key.
            if (obj instanceof Subscription) {
                Subscription other = (Subscription) obj;
                if (other.key.equals(this.key) && other.stopAction == this.stopAction && other.activity == this.activity) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.key.hashCode();
        }
    }

    public final void unsubscribe(Object key) {
        synchronized (this.lock) {
            Subscription subscription = (Subscription) this.subscriptions.get(key);
            if (subscription != null) {
                Activity activity = subscription.activity;
                LifecycleFragment fragment = LifecycleCallback.getFragment(new LifecycleActivity(activity));
                StopCallback callback = fragment.getCallbackOrNull("StorageOnStopCallback", StopCallback.class);
                if (callback == null) {
                    // A callback created here is registered but empty, so the removal below
                    // changes nothing.
                    callback = new StopCallback(fragment);
                }
                synchronized (callback.subscriptions) {
                    callback.subscriptions.remove(subscription);
                }
                this.subscriptions.remove(key);
            }
        }
    }

    public final void subscribe(Activity activity, v_2 stopAction, Object key) {
        synchronized (this.lock) {
            Subscription subscription = new Subscription(activity, stopAction, key);
            LifecycleFragment fragment = LifecycleCallback.getFragment(new LifecycleActivity(activity));
            StopCallback callback = fragment.getCallbackOrNull("StorageOnStopCallback", StopCallback.class);
            if (callback == null) {
                callback = new StopCallback(fragment);
            }
            synchronized (callback.subscriptions) {
                callback.subscriptions.add(subscription);
            }
            this.subscriptions.put(key, subscription);
        }
    }
}

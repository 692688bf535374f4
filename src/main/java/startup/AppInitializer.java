/*
 * Runs the component initializers listed in a Bundle, dependencies first, and caches each result.
 * getInstance lazily creates one shared instance bound to the application context.
 * discoverComponents loads each Bundle key whose string value matches the androidx_startup
 * resource and keeps the HowToDownloadAction subclasses in discovered. It then calls doInitialize
 * on each with one shared in-progress set, which doInitialize uses to detect cycles while it
 * recurses into dependencies and stores the created objects in initialized.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import com.tradplus.ads.google.R;

import tracing.TraceSupport;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * volatile lets the unlocked null check in getInstance see a fully built instance; the second
     * check inside the lock stops two threads from both creating one.
     */
    public static volatile AppInitializer sInstance;
    public final Context appContext;
    public final HashSet discovered;
    public final HashMap initialized;

    public AppInitializer(Context context) {
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // on to a short-lived context such as an Activity.
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (sInstance == null) {
            synchronized (lock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public final void discoverComponents(Bundle bundle) {
        String string = this.appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                Iterator<String> it = bundle.keySet().iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    HashSet discoveredSet = this.discovered;
                    // getString with a null default yields null for missing or non-string values,
                    // which never equals the resource string, so those keys are skipped.
                    if (string.equals(bundle.getString(next, null))) {
                        Class<?> cls = Class.forName(next);
                        if (HowToDownloadAction.class.isAssignableFrom(cls)) {
                            discoveredSet.add(cls);
                        }
                    }
                }
                // Covers everything in discovered, including classes from earlier calls; any
                // already in initialized just return their cached object.
                Iterator componentIterator = this.discovered.iterator();
                while (componentIterator.hasNext()) {
                    doInitialize((Class) componentIterator.next(), hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object doInitialize(Class cls, HashSet hashSet) {
        HashMap hashMap = this.initialized;
        boolean tracingEnabled = TraceSupport.isEnabled();
        Object obj;
        try {
            if (tracingEnabled) {
                Trace.beginSection(TraceSupport.truncatedName(cls.getSimpleName()));
            }
            // The set holds classes whose create has not finished on the current path. Example: A
            // depends on B and B on A; initializing A adds A, recurses into B and adds B, and
            // reaching A again throws here, after which B's catch and then A's catch each wrap it
            // in a StartupException.
            if (hashSet.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            if (!hashMap.containsKey(cls)) {
                hashSet.add(cls);
                try {
                    // Each initializer needs a no-argument constructor; a missing one, or any
                    // failure in its dependencies or create, is wrapped below.
                    HowToDownloadAction initializer = (HowToDownloadAction) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class dependency = (Class) it.next();
                            if (!hashMap.containsKey(dependency)) {
                                doInitialize(dependency, hashSet);
                            }
                        }
                    }
                    obj = initializer.create(this.appContext);
                    // The class leaves the in-progress set only after create succeeds, and is
                    // cached only after that.
                    hashSet.remove(cls);
                    hashMap.put(cls, obj);
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            } else {
                obj = hashMap.get(cls);
            }
        } finally {
            Trace.endSection();
        }
        return obj;
    }
}

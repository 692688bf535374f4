// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry serves:
// no server is reached; a key reads as the value a setting gives it (a .properties file named by the system
// property "firebase.remoteconfig.file", or setValues from a test), else its default (setDefaultsAsync), else
// "", 0 or false; a fetch completes at once.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, Object> values = new HashMap<>();
    private final CopyOnWriteArrayList<ConfigUpdateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private final Map<String, Object> givenValues = new HashMap<>();

    /**
     * Needs no initialised FirebaseApp here, unlike Firebase, whose getInstance throws
     * IllegalStateException when the default app has not been initialised.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
            instance.loadSettingFile();
        }
        return instance;
    }

    /** Reads the values of the file named by the system property "firebase.remoteconfig.file", if any. */
    private void loadSettingFile() {
        String path = System.getProperty("firebase.remoteconfig.file");
        if (path == null || path.isEmpty()) return;
        java.util.Properties properties = new java.util.Properties();
        try (java.io.Reader reader = new java.io.InputStreamReader(new java.io.FileInputStream(path), java.nio.charset.StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (java.io.IOException e) {
            return;
        }
        for (String key : properties.stringPropertyNames()) {
            givenValues.put(key, properties.getProperty(key));
        }
    }

    /** Gives keys their values, as a fetched config would (for tests); they win over the defaults. */
    public synchronized void setValues(Map<String, ?> values) {
        givenValues.putAll(values);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        values.putAll(defaults);
        return Tasks.forResult(null);
    }

    /**
     * The settings are kept but never read here, so the minimum fetch interval limits nothing;
     * Firebase uses it to throttle fetches.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** No server is reachable: nothing new is fetched, so nothing is activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /**
     * Listeners are stored but never called here, as no update ever arrives; Firebase calls
     * onUpdate when real-time config changes come in.
     */
    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        listeners.add(listener);
        return () -> listeners.remove(listener);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        Object value = givenValues.containsKey(key) ? givenValues.get(key) : values.get(key);
        return new FirebaseRemoteConfigValue(value == null ? null : String.valueOf(value));
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public double getDouble(String key) {
        return getValue(key).asDouble();
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        java.util.Set<String> keys = new java.util.HashSet<>(values.keySet());
        keys.addAll(givenValues.keySet());
        for (String key : keys) {
            all.put(key, getValue(key));
        }
        return Collections.unmodifiableMap(all);
    }
}

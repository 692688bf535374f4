/*
 * Small function objects that build remote-config log text, or a Gson, only when they are invoked,
 * so a logger taking a lazy message pays for the string only when it logs. Each object holds just
 * the values its text needs, and the typed getter logs print them as key = value.
 */
package bk

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/** The remote config's log lines, built only when a log tree takes them. */
class ConfigErrorLog(private val error: FirebaseRemoteConfigException, private val kind: Int) : () -> Any? {
    /**
     * When the exception has no message, the template prints "null" in its place.
     */
    override fun invoke(): Any? = "config update failed: ${error.message}"
}

class ConfigUpdatedLog(private val update: ConfigUpdate) : () -> Any? {
    /**
     * updatedKeys is a set of key names and prints in the set's own toString form.
     */
    override fun invoke(): Any? = "config updated: ${update.updatedKeys}"
}

class FetchSucceededLog(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "fetch and activate succeeded"
}

class FetchFailedLog(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "fetch and activate failed"
}

/** Builds the Gson the remote config's object values are read with. */
class GsonFactory(private val kind: Int) : () -> com.google.gson.Gson {
    /**
     * A new Gson with default settings is made on every call; nothing is cached.
     */
    override fun invoke(): com.google.gson.Gson = com.google.gson.Gson()
}

class StringConfigLog(private val key: String, private val value: String) : () -> Any? {
    override fun invoke(): Any? = "getString $key = $value"
}

class LongConfigLog(private val key: String, private val value: Long) : () -> Any? {
    override fun invoke(): Any? = "getLong $key = $value"
}

class BooleanConfigLog(private val key: String, private val value: Boolean) : () -> Any? {
    override fun invoke(): Any? = "getBoolean $key = $value"
}

class DoubleConfigLog(private val key: String, private val value: Double) : () -> Any? {
    override fun invoke(): Any? = "getDouble $key = $value"
}

class FloatConfigLog(private val key: String, private val value: Float) : () -> Any? {
    override fun invoke(): Any? = "getFloat $key = $value"
}

class ObjectConfigLog(private val kind: Int, private val key: String, private val value: Any?) : () -> Any? {
    /**
     * A null value prints as null; any other object prints through its toString.
     */
    override fun invoke(): Any? = "getObject $key = $value"
}

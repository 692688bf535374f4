/*
 * Backs interfaces whose methods carry a ConfigKey annotation. A java.lang.reflect proxy routes
 * each call to the handler, which reads the annotated key from the FirebaseRemoteConfig singleton
 * at call time and converts the value to the method's declared return type. String, Int, Long,
 * Boolean, Double and Float, primitive or boxed, use the matching getter. Any other type is
 * decoded from JSON with a Gson created lazily and shared. Each read is logged through
 * RemoteConfigState's logger.
 */
package bk

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import config.ConfigKey
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object RemoteConfigProxy {
    val gson: Lazy<Gson> = lazy(GsonFactory(0))

    class RemoteConfigInvocationHandler(private val remoteConfig: RemoteConfigManager2) :
        InvocationHandler {
        override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
            // A method without ConfigKey has no key to read and fails with
            // UnsupportedOperationException. This also covers Object methods such as toString
            // called on the proxy.
            val key = method.getAnnotation(ConfigKey::class.java)?.value ?: throw UnsupportedOperationException(
                "未配置ConfigKey注解",
            )
            val returnType = method.returnType
            RemoteConfigState.getLogger().log(LoggingAction(0, key, this))
            if (returnType == String::class.java) {
                val stringValue = FirebaseRemoteConfig.getInstance().getString(key)
                RemoteConfigState.getLogger().log(StringConfigLog(key, stringValue))
                return stringValue
            }
            // Int and Long both use getLong, and Int results are narrowed with toInt, so a stored
            // 3000000000 returns -1294967296.
            if (returnType == Int::class.javaPrimitiveType || returnType == Int::class.javaObjectType || returnType == Long::class.javaPrimitiveType || returnType == Long::class.javaObjectType) {
                val longValue = FirebaseRemoteConfig.getInstance().getLong(key)
                RemoteConfigState.getLogger().log(LongConfigLog(key, longValue))
                if (returnType == Int::class.javaPrimitiveType || returnType == Int::class.javaObjectType) {
                    return longValue.toInt()
                }
                return longValue
            }
            if (returnType == Boolean::class.javaPrimitiveType || returnType == Boolean::class.javaObjectType) {
                val boolValue = FirebaseRemoteConfig.getInstance().getBoolean(key)
                RemoteConfigState.getLogger().log(BooleanConfigLog(key, boolValue))
                return boolValue
            }
            if (returnType == Double::class.javaPrimitiveType || returnType == Double::class.javaObjectType) {
                val doubleValue = FirebaseRemoteConfig.getInstance().getDouble(key)
                RemoteConfigState.getLogger().log(DoubleConfigLog(key, doubleValue))
                return doubleValue
            }
            if (returnType == Float::class.javaPrimitiveType || returnType == Float::class.javaObjectType) {
                // No float getter is used: the value is read as a double and narrowed, so 0.1
                // becomes 0.1f.
                val floatValue = FirebaseRemoteConfig.getInstance().getDouble(key).toFloat()
                RemoteConfigState.getLogger().log(FloatConfigLog(key, floatValue))
                return floatValue
            }
            // Any other return type is parsed from the JSON string value.
            val objectValue = FirebaseRemoteConfig.getInstance().getString(key)
            // An unset or whitespace-only value returns null without attempting a parse.
            if (objectValue.isBlank()) {
                return null
            }
            // genericReturnType keeps type arguments, such as Foo in List<Foo>, for Gson to decode
            // into. runCatching turns any parse exception into the null returned below.
            val kotlinResult = runCatching {
                val parsedObj = RemoteConfigProxy.gson.value.fromJson<Any>(
                    objectValue,
                    TypeToken.get(method.genericReturnType).type,
                )
                RemoteConfigState.getLogger().log(ObjectConfigLog(0, key, parsedObj))
                parsedObj
            }
            return kotlinResult.getOrNull()
        }
    }
}

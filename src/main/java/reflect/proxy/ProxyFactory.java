/*
 * Builds dynamic proxies for an interface and provides a handler that forwards proxied calls to an
 * l_2 target. The handler matches each call by declaring class name, method name and parameter
 * types, then invokes the match reflectively on the target. Exceptions the target throws reach the
 * proxy caller as themselves, and lookup failures reach it wrapped.
 */
package reflect.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import ma.l_2;

public final class ProxyFactory {
    public static <T> T newProxy(Class<T> type, InvocationHandler handler) {
        // A null handler yields null instead of a proxy, so callers must check the result.
        if (handler == null) {
            return null;
        }
        // The proxy is defined in ProxyFactory's loader, so type must be an interface visible from
        // it, or newProxyInstance throws IllegalArgumentException.
        ClassLoader loader = ProxyFactory.class.getClassLoader();
        Object result = Proxy.newProxyInstance(loader, new Class[]{type}, handler);
        return type.cast(result);
    }

    public static final class DelegatingHandler implements InvocationHandler {
        public final l_2 target;

        public DelegatingHandler(l_2 target) {
            this.target = target;
        }

        // Calls the same-named method on the target, resolved through the target's class loader.
        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            ClassLoader classLoader = l_2.class.getClassLoader();
            try {
                Class<?> declaringClass = method.getDeclaringClass();
                // Passing true runs the resolved class's static initializers on its first lookup.
                Class<?> realClass = Class.forName(declaringClass.getName(), true, classLoader);
                Class<?>[] paramTypes = method.getParameterTypes();
                // getDeclaredMethod finds only methods declared directly on that class, not
                // inherited ones; a miss throws NoSuchMethodException, which is wrapped below.
                Method realMethod = realClass.getDeclaredMethod(method.getName(), paramTypes);
                return realMethod.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Rethrowing the cause lets callers see the target's own exception rather than
                // InvocationTargetException.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                // Class lookup, method lookup and access failures all become a RuntimeException
                // that names the method.
                throw new RuntimeException("Reflection failed for method " + method, e);
            }

        }
    }
}

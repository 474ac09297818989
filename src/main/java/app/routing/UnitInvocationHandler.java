/*
 * Reflection proxy handler that ignores the proxy, method and arguments, so any interface backed
 * by it does nothing.
 */
package app.routing;

import kotlin.Unit;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class UnitInvocationHandler implements InvocationHandler {
    // Every proxied call answers with Unit.
    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) {
        return Unit.INSTANCE;
    }
}

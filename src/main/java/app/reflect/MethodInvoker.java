/*
 * Wraps a reflective call as a Runnable, with the method, receiver and single argument fixed at
 * construction.
 */
package app.reflect;

import java.lang.reflect.Method;

public final class MethodInvoker implements Runnable {
    public final Method method;
    public final Object receiver;
    public final Object argument;

    public MethodInvoker(Method method, Object object, Object obj) {
        this.method = method;
        this.receiver = object;
        this.argument = obj;
    }

    @Override
    public final void run() {
        try {
            Object[] objArr = {argument};
            // Method.invoke wraps anything the target throws in InvocationTargetException, and
            // that exception is rethrown as is, not unwrapped.
            method.invoke(receiver, objArr);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Relies on generic erasure, so a checked throwable leaves run without a throws clause or a
     * wrapper.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

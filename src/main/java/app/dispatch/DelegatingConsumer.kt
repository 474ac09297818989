/*
 * Forwards each accepted value to the settable delegate, throwing NullPointerException while no
 * delegate is set.
 */
package app.dispatch

import app.util.ValueListener

class DelegatingConsumer<T> : ValueListener<T> {
    @JvmField
    var delegate: ValueListener<T>? = null

    override fun accept(t: T) = (delegate ?: throw NullPointerException("Listener is not set.")).accept(t)
}

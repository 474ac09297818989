/*
 * Invokes the given callback directly from a suspending context.
 */
package app.repository

suspend fun challengeMedalCoroutine(callback: () -> Unit) { callback() }

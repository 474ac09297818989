/*
 * Runs the callback in the caller's coroutine context, without switching dispatchers.
 */
package app.repository

suspend fun endChallengeCallback(callback: () -> Unit) {
    callback()
}

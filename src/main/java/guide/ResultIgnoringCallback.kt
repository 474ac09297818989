/*
 * Accepts a ResultSource.Result and discards it, for callers that need a callback but no outcome.
 */
package guide

import repository.ResultSource

class ResultIgnoringCallback : (ResultSource.Result) -> Unit {

    override fun invoke(state: ResultSource.Result) {
    }
}

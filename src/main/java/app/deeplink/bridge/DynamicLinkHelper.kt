package app.deeplink.bridge

import app.crashlog.CrashReporter

object DynamicLinkHelper {
    /** Reports a failure the app got past (it goes on without the result): [error] and its [cause]. */
    @JvmStatic
    fun reportFailure(error: Throwable, cause: Throwable) {
        CrashReporter.report(error.toString() + " (" + cause.message + ")", "handled")
    }
}
